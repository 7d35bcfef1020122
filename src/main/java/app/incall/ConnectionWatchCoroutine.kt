/*
 * Suspends in the view model's collectCallState and returns when that call returns.
 */
package app.incall

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun ConnectionWatchCoroutine(viewModel: InCallViewModel) {
    viewModel.collectCallState()
}
