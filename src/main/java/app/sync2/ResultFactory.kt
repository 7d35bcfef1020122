/*
 * Each call wraps a newly built r_2 in a new s_2.
 */
package app.sync2

import Rb.r_2
import Rb.s_2

internal object ResultFactory : () -> s_2 {

    override fun invoke(): s_2 {
        val config = r_2().run {
            this
        }
        return s_2(config)
    }
}
