package app.success

import androidx.fragment.app.Fragment
import app.ads.pool.AdSession
import app.util.shareApp

/**
 * What a success-screen click does once it is logged and its ad is done; kind 1 shares the app
 * to [packageName] (null: the system chooser).
 */
class SuccessActions(val kind: Int, val fragment: Fragment, val packageName: String?) : (AdSession) -> Unit {
    override fun invoke(session: AdSession) {
        fragment.shareApp(packageName)
    }
}
