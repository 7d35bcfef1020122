package app.work

import app.logging.Logger

object WorkForegroundTags {
    /**
     * Log tag for foreground work, built with the shared logger prefix.
     */
    val TAG: String = Logger.tagWithPrefix("WorkForegroundRunnable")
}
