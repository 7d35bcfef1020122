package x5

import C5.Repo
import C5.e_2

/** The database component of the app: one database per URL ([a]). */
class e_2 {
    private val databases = HashMap<String, d_2>()

    fun a(url: String): d_2 = synchronized(databases) { databases.getOrPut(url) { d_2(W4.g_2.d(), url) } }
}

/** A reference to [b] in the database of [a]. */
class b_2(@JvmField val a: Repo, @JvmField val b: e_2)
