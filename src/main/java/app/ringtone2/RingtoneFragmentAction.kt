/*
 * A callback whose kind picks the payload: 0 takes an AdSession and goes back, 1 takes a file to
 * save, and any other kind takes a tapped RingtoneModel. A payload of another type throws on the
 * cast.
 */
package app.ringtone2

import analytics.Analytics
import app.ads.pool.AdSession
import app.util.LambdaDispatcher
import com.norletor.privarix.presentation.fragment.ringtone.RingtoneFragment
import java.io.File

class RingtoneFragmentAction(
    val fragment: RingtoneFragment,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            value as AdSession
            fragment.navController?.popBackStack()
            Unit
        }
        1 -> {
            // The nullable cast lets a null file through to the branch below.
            value as File?
            if (value != null) {
                Analytics.logFragmentEvent(fragment, "scRingtone_Save_CLICK", null, LambdaDispatcher(25, fragment, value))
                Unit
            } else {
                // A null file means there is nothing to save, so the picker just goes back.
                fragment.navController?.popBackStack()
            }
        }
        else -> {
            value as RingtoneModel
            // Tapping the ringtone that is already selected logs nothing.
            if (value.status != RingtoneStatus.SELECTED) {
                Analytics.logEvent("scRingtone_Choose_CLICK", null, LambdaDispatcher(27, fragment, value))
            }
            Unit
        }
    }
}
