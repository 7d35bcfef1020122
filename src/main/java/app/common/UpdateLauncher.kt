package app.common

import android.app.Activity
import app.util.StoreUtils

/** Starts a store update of the app: its store page. */
object UpdateLauncher {
    fun start(activity: Activity) = StoreUtils.openStore(activity)
}
