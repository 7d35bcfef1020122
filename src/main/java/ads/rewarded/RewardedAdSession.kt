package ads.rewarded

import com.google.android.gms.ads.rewarded.RewardItem

/** One showing of a rewarded ad: the reward the user earned, and who hears of it. */
class RewardedAdSession {
    var earnedReward: RewardItem? = null
    var listener: Listener? = null

    fun interface Listener {
        fun onRewardEarned(session: RewardedAdSession)
    }
}
