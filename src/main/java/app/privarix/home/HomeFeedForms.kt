package app.privarix.home

import app.epoxy.AdConfig
import app.util.AppPreferences
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.data.model.remote.HomeSortData

/** The saved order of the home feed's categories and trending themes (`pref_homeSort`). */
val AppPreferences.homeSortPref: HomeSortData
    get() = pref_homeSort

/** The home feed's named form of an inline ad: placement [key] before the item at [index]. */
internal fun NativeAdModel(key: String, index: Int, layoutconfig: app.epoxy.CustomLayoutConfig) =
    app.epoxy.NativeAdModel(key, index, layoutconfig)

/** The home feed's named form of an ad's layout and style. */
internal fun CustomLayoutConfig(layoutId: Int, adConfig: AdConfig?) =
    app.epoxy.CustomLayoutConfig(layoutId, adConfig)

/** The home feed's named form of a theme card: a new-call card shows the call buttons. */
internal fun CallBackgroundItem(item: Theme, isNewCall: Boolean, itemAction: (Any?) -> Any?) =
    app.items.CallBackgroundItem(item, !isNewCall) { itemAction(it) }
