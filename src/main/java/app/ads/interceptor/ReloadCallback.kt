/*
 * Two-stage callback keyed by kind: kind 0 installs a kind 1 instance as the visitor's onAdClosed
 * hook, and kind 1 asks the owning AdReloadInterceptor to preload a new ad.
 */
package app.ads.interceptor

import app.ads.pool.AdVisitor
import app.ads.logging.AdLog
import com.android.haki.ads.base.AdType

class ReloadCallback(
    val owner: AdReloadInterceptor,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Hooks the preload step into the listener's visitor
                val visitor = value as AdVisitor
                visitor.onAdClosed = ReloadCallback(owner, 1)
            }

            else -> {
                val interceptor = owner
                val type = interceptor.config.adType.value
                // Banner and empty ad types are skipped, so only other types preload after a
                // close.
                if (!type.isBanner() && !type.isEmpty()) {
                    AdLog.debug("Load sẵn preload ad mới cho ${interceptor.config}", interceptor.log)
                    interceptor.preload()
                }
            }
        }
    }
}
