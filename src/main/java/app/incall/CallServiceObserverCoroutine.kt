/*
 * Hands each call-state emission to a CallTitleCollector on the given panel; collectLatest cancels
 * any handling still running when a newer state arrives.
 */
package app.incall

import app.binding.ListPanelBinding
import com.norletor.privarix.service.CallService
import kotlinx.coroutines.flow.collectLatest

suspend fun CallServiceObserverCoroutine(binding: ListPanelBinding) {
    CallService.callState.collectLatest {
        CallTitleCollector(binding, null).invoke(it, null)
    }
}
