package app.ads.pool

import android.view.View
import com.google.android.gms.ads.rewarded.RewardItem

/** How a load ended. */
enum class SessionResult { LOADED, FAILED, TIMEOUT }

/** The outcome of one ad request: how it ended, why, and the view it produced if any. */
class AdSession {
    /** What asked for the load (a pool), if known. */
    var source: Any? = null

    constructor()

    constructor(source: Any?) {
        this.source = source
    }

    /** The ad whose load this session is. */
    var ad: Ad? = null
    var result: SessionResult? = null
    var detail: String? = null
    var adView: View? = null
    var error: Throwable? = null
    /** The reward a rewarded ad granted while shown; null when it granted none. */
    var earnedReward: RewardItem? = null

    val loaded: Boolean get() = result == SessionResult.LOADED

    override fun toString() = "AdSession(result=$result, detail=$detail, adView=$adView)"
}
