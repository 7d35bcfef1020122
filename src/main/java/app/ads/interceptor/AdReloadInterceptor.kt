/*
 * Adds a reload step to the interceptor chain by wrapping the listener with addVisitor before
 * deferring to AdInterceptor.load. The wrap passes a kind 0 ReloadCallback, which, given the
 * listener's AdVisitor, sets its close hook so that closing an ad starts a new preload.
 */
package app.ads.interceptor

import android.content.Context
import app.ads.placement.Placement as AdConfig
import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import app.ads.core.addVisitor
import app.logging.TagLogger
import timber.log.Timber

class AdReloadInterceptor(
    adRequestData: AdConfig,
    next: AdLoaderInterceptor,
) : AdInterceptor(adRequestData, next) {

    override val log: Timber.Tree by TagLogger("AdReloadInterceptor")

    override fun load(
        context: Context?,
        request: AdRequest,
        listener: AdListener,
        onCompleted: (Any?) -> Unit,
    ) {
        super.load(context, request, addVisitor(listener, emptyArray(), ReloadCallback(this, 0)), onCompleted)
    }
}
