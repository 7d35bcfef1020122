// Stand-in for Play Core's in-app update library (not served here), under the names the update
// worker calls: there is no store on this host, so a check answers that no update is available unless
// a test's own call sets [c_2.availability].
package L4

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** The update state of the installed app: [a] is the availability (1 none, 2 available). */
class a_2(@JvmField val a: Int)

/** Checks the store for an update of the app. */
class c_2(val context: Context) {
    fun a(): Task<a_2> = Tasks.forResult(a_2(availability))

    companion object {
        const val UPDATE_NOT_AVAILABLE = 1

        /** What a check answers; only a test sets it. */
        @JvmField var availability = UPDATE_NOT_AVAILABLE
    }
}

/** Makes the update checker. */
object b_2 {
    @JvmStatic
    fun g(context: Context): c_2 = c_2(context)
}
