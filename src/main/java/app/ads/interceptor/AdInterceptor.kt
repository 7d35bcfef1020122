package app.ads.interceptor

import android.content.Context
import app.ads.placement.Placement
import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import com.android.haki.ads.base.Ad
import com.android.haki.ads.base.AdType
import timber.log.Timber

/** One step of a placement's ad chain (AdManager builds the chain). */
interface AdLoaderInterceptor : Ad

/** What the debug labels show of a placement. */
data class AdInfo(val placement: String, val format: AdType, val unitId: String?)

/** A step that wraps the next ad of the chain, [loader], and hands every call on to it. */
abstract class AdInterceptor(val config: Placement, val loader: Ad) : AdLoaderInterceptor {
    abstract val log: Timber.Tree

    /** The network ad at the end of the chain. */
    val ad: Ad get() = (loader as? AdInterceptor)?.ad ?: loader

    val info: AdInfo get() = AdInfo(config.id, config.adType.value, config.unitId.value)

    private var lastContext: Context? = null
    private var lastRequest: AdRequest? = null

    override fun type(): AdType = loader.type()

    override fun network() = loader.network()

    override fun load(context: Context?, request: AdRequest, listener: AdListener, onCompleted: (Any?) -> Unit) {
        lastContext = context
        lastRequest = request
        loader.load(context, request, listener, onCompleted)
    }

    /** Loads the next ad ahead of time, in the context and within the time limit of the last load. */
    fun preload() {
        val request = lastRequest ?: return
        load(lastContext, AdRequest(null, request.timeout), object : AdListener {}) {}
    }

    override fun toString() = "${javaClass.simpleName}(${config.id}, $loader)"
}
