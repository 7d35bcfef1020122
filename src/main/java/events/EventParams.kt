package events

import app.util.AppPreferences

/**
 * The parameters of a preview click event, by [kind]. Kind 5: the flash click, logged before the
 * flash setting flips, so its status is the state the click turns the flash to, "on" or "off".
 */
class EventParams(private val kind: Int) : (ads.placement.EventParams) -> Unit {
    override fun invoke(params: ads.placement.EventParams) {
        params.putString("status", if (!AppPreferences.pref_isFlashOn) "on" else "off")
    }
}
