package app.brasatra

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.databinding.DialogBottomSheetCallTypeBinding

internal suspend fun observeSelectionJob(sheet: CallTypeBottomSheet, binding: DialogBottomSheetCallTypeBinding) {
    // Collection stops when the sheet leaves RESUMED and restarts, with the latest type, on
    // resume.
    sheet.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectSelectionJob(sheet, binding)
    }
}
