// Stand-in for Google Mobile Ads' reward listener (not served here): the stand-in rewarded ads
// close at once, so nothing calls it.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(item: RewardItem)
}
