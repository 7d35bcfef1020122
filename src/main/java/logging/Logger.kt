package logging

import android.util.Log

/** Screen log: one line per screen shown, under the screen's tag. */
object Logger {
    fun log(priority: Int, tag: String, message: String?) {
        Log.println(priority, tag, message ?: "shown")
    }

    /** WorkManager's logger, for the work-tracking callbacks that log under this name. */
    @JvmStatic
    fun get(): androidx.work.Logger = androidx.work.Logger.get()
}
