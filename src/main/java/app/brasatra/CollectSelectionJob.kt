/*
 * Redraws the sheet's option rows for the current selected type and again on every change.
 */
package app.brasatra

import app.binding.RadioGroupBinding
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectSelectionJob(sheet: CallTypeBottomSheet, binding: RadioGroupBinding) {
    sheet.selectedTypeState.collectLatest {
        selectionUpdateJob(it, binding)
    }
}
