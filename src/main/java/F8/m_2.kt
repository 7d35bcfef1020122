package F8

import C5.Repo
import F5.h_2
import x5.b_2

/** A database write to run on the repo's loop (kind 9: set [node] at [reference], then [completion]). */
class m_2(private val reference: b_2, private val node: Any?, private val completion: h_2, private val kind: Int) : Runnable {
    override fun run() {
        val repo: Repo = reference.a
        try {
            repo.setValue(reference.b, node, completion)
        } catch (e: Exception) {
            completion.b.a(e)
        }
    }
}
