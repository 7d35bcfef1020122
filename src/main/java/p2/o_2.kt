package p2

import androidx.work.Constraints

/** The periodic work spec being built: interval [h] and flex [i] in ms, constraints [j]. */
class o_2 {
    @JvmField var h = 900_000L
    @JvmField var i = 900_000L
    @JvmField var j: Constraints = Constraints.NONE

    companion object {
        /** The log tag of work specs. */
        const val y = "WorkSpec"
    }
}
