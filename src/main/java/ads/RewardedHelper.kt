package ads

import androidx.fragment.app.Fragment
import app.ads.loader.requestAd
import app.ads.pool.AdRequest
import app.ads.pool.MultiActionLambda
import app.analytics.AdManager
import app.analytics.Analytics
import app.brasatra.CallThemeViewModel
import com.android.haki.ads.base.AdType
import haki.config.HakiConfig

/** The rewarded ad in front of a premium theme. */
object RewardedHelper {
    /**
     * Logs [placement] and shows its rewarded ad. Only a granted reward unlocks the theme of
     * [viewModel] (its button and theme ids stored, premium state reset) and runs [onRewarded];
     * an ad that failed or was closed early leaves the theme locked.
     */
    @JvmStatic
    fun showRewardedAd(viewModel: CallThemeViewModel, fragment: Fragment, placement: String, onRewarded: () -> Unit) {
        Analytics.logEvent(fragment, placement)
        val activity = fragment.activity ?: return
        requestAd(AdManager.createAd(placement, AdType.REWARDED), activity, AdRequest(null, HakiConfig.getTimeout())) { session ->
            // The screen follows the premium state itself, so there is nothing else to reload.
            if (session.earnedReward != null && fragment.isAdded) MultiActionLambda(viewModel, { Unit }, onRewarded, 7).invoke(session)
        }
    }
}
