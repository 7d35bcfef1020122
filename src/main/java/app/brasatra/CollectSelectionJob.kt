package app.brasatra

import com.norletor.privarix.databinding.DialogBottomSheetCallTypeBinding
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectSelectionJob(sheet: CallTypeBottomSheet, binding: DialogBottomSheetCallTypeBinding) {
    // StateFlow emits its current value first, so the options are styled at once.
    sheet.selectedTypeState.collectLatest {
        selectionUpdateJob(it, binding)
    }
}
