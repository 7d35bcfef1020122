package events

import ads.placement.EventParams
import app.util.AppPreferences

/**
 * The parameters of a settings toggle's click event, by [kind]: the state the toggle was just set
 * to, "on" or "off". Kind 8: flash; kind 9: vibration.
 */
class EventParamsBuilder(private val kind: Int) : (EventParams) -> Unit {
    override fun invoke(params: EventParams) {
        val on = if (kind == 8) AppPreferences.pref_isFlashOn else AppPreferences.pref_isVibrate
        params.putString("status", if (on) "on" else "off")
    }
}
