package g2

import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import java.util.concurrent.TimeUnit
import p2.o_2

// Leftover names of WorkManager's own code (constraints, periodic request builder) that the update
// initializer calls; each hands on to WorkManager's public API.

/**
 * Work constraints: [networkType] and the flags in WorkManager's order (R8 passes the network type
 * as its ordinal plus one); [networkRequest] and the content-trigger values are not used here.
 */
fun d_2(
    networkRequest: Any?, networkType: Int, requiresCharging: Boolean, requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean, requiresStorageNotLow: Boolean, triggerDelayMillis: Long,
    triggerMaxDelayMillis: Long, contentUriTriggers: Set<Constraints.ContentUriTrigger>,
): Constraints = Constraints.Builder()
    .setRequiredNetworkType(NetworkType.values()[networkType - 1])
    .setRequiresCharging(requiresCharging)
    .setRequiresDeviceIdle(requiresDeviceIdle)
    .setRequiresBatteryNotLow(requiresBatteryNotLow)
    .setRequiresStorageNotLow(requiresStorageNotLow)
    .build()

/** The periodic request that [z_2] builds. */
typealias E_2 = PeriodicWorkRequest

/** Builder of a periodic request for [workerClass]: its spec is [c]; [c]() builds the request. */
class z_2(val kind: Int, val workerClass: Class<out ListenableWorker>) {
    @JvmField val c = o_2()

    fun c(): E_2 = PeriodicWorkRequest.Builder(workerClass, c.h, TimeUnit.MILLISECONDS, c.i, TimeUnit.MILLISECONDS)
        .setConstraints(c.j)
        .build()
}

/** WorkManager's logger. */
object x_2 {
    fun d(): x_2 = this

    fun g(tag: String, message: String) {
        android.util.Log.w(tag, message)
    }
}

/** [D] checks a database write's priority. */
object G_2 {
    /** The priority of a database write at [path]: a string, a number or none. */
    @JvmStatic
    fun D(path: Any?, priority: Any?): Any? = when (priority) {
        null, is String, is Number -> priority
        else -> throw com.google.firebase.database.DatabaseException("Invalid priority at $path: must be a string, a number or null")
    }
}
