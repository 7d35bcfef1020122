package app.incall

import com.norletor.privarix.databinding.DialogBottomSheetDtmfBinding
import com.norletor.privarix.service.CallService
import kotlinx.coroutines.flow.collectLatest

suspend fun CallServiceObserverCoroutine(binding: DialogBottomSheetDtmfBinding) {
    // collectLatest cancels an unfinished title update as soon as a newer call state arrives.
    CallService.callState.collectLatest(
        CallTitleCollector(
            binding,
        )
    )
}
