/*
 * Adds one to uiState.elapsed about once a second until the coroutine is cancelled.
 */
package app.privarix.call

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun pollCallTimer(controller: CallViewModel) {
    while (true) {
        delay(1000L)
        controller.uiState.update { state -> state.copy(elapsed = state.elapsed + 1) }
    }
}
