package h2

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

// Leftover names of WorkManager's own code that the update initializer calls; each hands on to
// the public API.

/** The process's WorkManager. */
object u_2 {
    @JvmStatic
    fun R(context: Context): WorkManager = WorkManager.getInstance(context)
}

/**
 * Unique work [name] of [requests] with the existing-work [policy] (R8 passes it as its ordinal plus
 * one); [y0] enqueues it.
 */
class p_2(val workManager: WorkManager, val name: String, val policy: Int, val requests: List<PeriodicWorkRequest>) {
    fun y0() {
        // REPLACE (ordinal 0) cancels the running one and enqueues again; KEEP (1) leaves it.
        val existing = if (policy == 1) ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE else ExistingPeriodicWorkPolicy.KEEP
        requests.forEach { workManager.enqueueUniquePeriodicWork(name, existing, it) }
    }
}
