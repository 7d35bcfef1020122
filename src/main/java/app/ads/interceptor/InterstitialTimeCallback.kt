/*
 * Two-stage callback keyed by kind: kind 0 receives an AdVisitor and installs a kind 1 instance as
 * its onAdShowed hook. Kind 1 stores the current time in
 * AdFrequencyInterceptor.lastInterstitialTime, only when the owner's loader reports an
 * interstitial type.
 */
package app.ads.interceptor

import app.ads.pool.AdVisitor
import com.android.haki.ads.base.AdType

class InterstitialTimeCallback(
    val owner: AdFrequencyInterceptor,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val visitor = value as AdVisitor
                visitor.onAdShowed = InterstitialTimeCallback(owner, 1)
            }

            else -> {
                val interceptor: AdInterceptor = owner
                if (interceptor.loader.type() == AdType.INTERSTITIAL) {
                    AdFrequencyInterceptor.lastInterstitialTime = System.currentTimeMillis()
                }
            }
        }
    }
}
