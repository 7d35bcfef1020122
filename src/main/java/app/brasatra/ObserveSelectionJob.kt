/*
 * Keeps the selection collector running only while the sheet is resumed, restarting it on each
 * return to RESUMED.
 */
package app.brasatra

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.RadioGroupBinding

internal suspend fun observeSelectionJob(sheet: CallTypeBottomSheet, binding: RadioGroupBinding) {
    sheet.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectSelectionJob(sheet, binding)
    }
}
