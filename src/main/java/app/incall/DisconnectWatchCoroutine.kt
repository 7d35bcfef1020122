/*
 * Suspends in the view model's collectDisplayName and returns when that call returns.
 */
package app.incall

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun DisconnectWatchCoroutine(viewModel: InCallViewModel) {
    viewModel.collectDisplayName()
}
