package prefs

import common.AppContextHolder
import haki.config.HakiConfig

/** The app-update preferences (kept in HakiConfig) and the installed version, as the update screens read them. */
object AppPrefs {
    /** When the last update notification was posted (ms), -1 before the first. */
    var lastUpdateNotificationTime: Long
        get() = HakiConfig.haki_app_update_last_notified_time
        set(value) { HakiConfig.haki_app_update_last_notified_time = value }

    /** "real", "fake" or "none": what the last notification offered. */
    var updateType: String
        get() = HakiConfig.haki_app_update_type
        set(value) = HakiConfig.setAppUpdateType(value)

    val appVersionName: String
        get() = AppContextHolder.context.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName.orEmpty() }
}
