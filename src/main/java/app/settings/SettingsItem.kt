package app.settings

import android.content.Context
import android.view.View
import android.widget.LinearLayout

/** One row of a debug panel: builds its view for the panel's [LinearLayout]. */
interface SettingsItem {
    fun createView(context: Context, layout: LinearLayout): View
}
