/*
 * Passes each callObject value to a CallStatusCollector; a newer value cancels work on the older
 * one.
 */
package app.privarix.call

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun showCallUi(controller: CallViewModel, scope: CoroutineScope) {
    controller.callObject.collectLatest(CallStatusCollector(controller, scope, null)::emit)
}
