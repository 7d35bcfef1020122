package app.privarix.call

import kotlinx.coroutines.CoroutineScope

internal suspend fun showCallUi(controller: CallViewModel, scope: CoroutineScope) {
    app.flowutil.G_2.e(controller.callObject, CallStatusCollector(controller, scope, null))
}
