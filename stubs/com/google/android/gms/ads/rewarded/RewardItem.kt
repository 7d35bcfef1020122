// Stand-in for Google Mobile Ads' reward (not served here): its type and amount.
package com.google.android.gms.ads.rewarded

class RewardItem(val type: String, val amount: Int)
