/*
 * DEFAULTS sets h and i to false and f to true on an r_2 argument, and any other type makes the
 * cast throw; NOOP does nothing.
 */
package app.sync2

import Rb.r_2

class ConfigAction private constructor(private val kind: Int) : (Any) -> Unit {

    override fun invoke(arg: Any) {
        when (kind) {
            0 -> (arg as r_2).apply {
                h = false
                i = false
                f = true
            }
            else -> Unit
        }
    }

    companion object {
        val DEFAULTS = ConfigAction(0)
        val NOOP = ConfigAction(1)
    }
}
