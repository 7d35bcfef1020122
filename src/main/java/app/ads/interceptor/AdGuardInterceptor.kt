package app.ads.interceptor

import android.content.Context
import app.ads.placement.Placement
import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import app.ads.pool.AdSession
import app.ads.pool.SessionResult
import app.logging.TagLogger
import com.android.haki.ads.base.Ad
import haki.config.HakiConfig
import timber.log.Timber

/**
 * With the ad guard on (HakiConfig.haki_ad_guard_enabled), a fullscreen ad of this placement is
 * not asked for again while one is still loading or showing; the second request ends at once.
 */
class AdGuardInterceptor(config: Placement, next: Ad) : AdInterceptor(config, next) {

    override val log: Timber.Tree by TagLogger("AdGuardInterceptor")

    private var busy = false

    override fun load(context: Context?, request: AdRequest, listener: AdListener, onCompleted: (Any?) -> Unit) {
        if (busy && type().isFullscreen && HakiConfig.haki_ad_guard_enabled) {
            log.w("${config.id} đang load/hiển thị, bỏ qua")
            val session = AdSession().apply {
                result = SessionResult.FAILED
                detail = "AdGuard: ${config.id} is already loading or showing"
            }
            listener.onSessionCreated(session)
            onCompleted(session)
            return
        }
        busy = true
        super.load(context, request, listener) { result ->
            busy = false
            onCompleted(result)
        }
    }
}
