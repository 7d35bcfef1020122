package updatecheck

import android.content.Context

/** The answer of the update check when the store could not be asked. */
object AppUpdateChecker {
    /** Without the store nothing tells of a newer version, so no real update is assumed. */
    @Suppress("UNUSED_PARAMETER")
    fun fallbackUpdateAvailable(context: Context): Boolean = false
}
