/*
 * Adds a debug layer to the interceptor chain. With the AdDebug flag off, loads pass straight
 * through. With it on, the completion callback is wrapped in a LoadCompletedCallback that also
 * holds the context and this interceptor. showMessage posts a message only onto an AdContainerView
 * and ignores other views.
 */
package app.ads.interceptor

import android.content.Context
import android.view.View
import app.ads.placement.Placement as AdConfig
import app.ads.core.AdContainerView
import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import app.ads.pool.MultiActionLambda as LoadCompletedCallback
import app.logging.TagLogger
import app.common.PostedAction
import app.settings.AdDebug
import timber.log.Timber

class DebugInterceptor(
    adRequestData: AdConfig,
    next: AdFrequencyInterceptor,
) : AdInterceptor(adRequestData, next) {

    override val log: Timber.Tree by TagLogger("DebugInterceptor")

    override fun load(
        context: Context?,
        request: AdRequest,
        listener: AdListener,
        onCompleted: (Any?) -> Unit,
    ) {
        // The flag is read on every load, so toggling it affects the next load without rebuilding
        // the chain.
        if (!AdDebug.enabled.get()) {
            super.load(context, request, listener, onCompleted)
            return
        }
        super.load(
            context, request, listener, LoadCompletedCallback(context, onCompleted, this, 3)::invoke
        )
    }

    fun showMessage(view: View, message: String) {
        if (view is AdContainerView) {
            view.post(PostedAction(view, message, this, 10))
        }
    }

}
