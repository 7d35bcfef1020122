/*
 * Holds a WorkManager log tag for WorkForegroundRunnable, built with Logger's prefix helper.
 */
package app.work

import androidx.work.Logger

object WorkForegroundTags {
    val TAG: String = Logger.tagWithPrefix("WorkForegroundRunnable")
}
