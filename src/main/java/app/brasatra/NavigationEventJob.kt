/*
 * Turns each VideoLoadState event into loading-dialog and success-screen actions on the fragment's
 * host activity. Dialog lookup and dismissal always use the LoadingDialog class's simple name as
 * the tag. Every activity call is skipped when mainActivity is null, while view model calls still
 * run.
 */
package app.brasatra

import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import com.norletor.privarix.presentation.fragment.success.SuccessFragment
import app.util.dismissDialogFragment
import ui.dialogs.LoadingDialog

class NavigationEventJob(
    private val fragment: BrasaTraFragment
) {
    suspend operator fun invoke(event: VideoLoadState) {
        when (event) {
            Dismiss -> {
                fragment.mainActivity?.supportFragmentManager?.let {
                    it.dismissDialogFragment(
                        LoadingDialog::class.java.simpleName
                    )
                }
            }

            ShowSuccess -> {
                fragment.viewModel.clearLoading()
                fragment.mainActivity?.supportFragmentManager?.let {
                    it.dismissDialogFragment(
                        LoadingDialog::class.java.simpleName
                    )
                }
                // The success screen opens only when a theme is loaded; with a null theme, loading
                // is still cleared and the dialog is still dismissed.
                fragment.viewModel.callThemeState.value.theme?.let {
                    SuccessFragment.showSuccess(fragment, it)
                }
            }

            ShowLoading -> {
                val loadingDialog = LoadingDialog()
                fragment.mainActivity?.showDialog(loadingDialog)
            }

            // Same as ShowSuccess without the success screen, whereas Dismiss closes the dialog
            // but leaves the view model's loading state untouched.
            ClearLoadingAndDismiss -> {
                fragment.viewModel.clearLoading()
                fragment.mainActivity?.supportFragmentManager?.let {
                    it.dismissDialogFragment(
                        LoadingDialog::class.java.simpleName
                    )
                }
            }

            is DownloadingState -> {
                // A progress value from 10 to 90 inclusive shows the LoadingDialog when none is
                // shown. Outside that range, only an existing dialog is updated, and with none the
                // progress is dropped.
                val dialog = fragment.mainActivity?.supportFragmentManager
                    ?.findFragmentByTag(LoadingDialog::class.java.simpleName) as? LoadingDialog
                // For example, progress 50 with no dialog shows one, while progress 95 with no
                // dialog does nothing, and progress 5 with a dialog only updates it.
                if (event.progress in 10..90 && dialog == null) {
                    val loadingDialog = LoadingDialog()
                    fragment.mainActivity?.showDialog(loadingDialog)
                }
                dialog?.updateProgress(
                    event.progress
                )
            }
        }
    }
}
