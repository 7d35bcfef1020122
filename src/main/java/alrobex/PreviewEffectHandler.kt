/*
 * Turns each loading-state effect into loading-dialog actions on the fragment's activity: showing,
 * dismissing or updating the dialog and, on success or clear, resetting the view model's loading
 * state. Showing goes through MainActivity, so no dialog appears under any other activity. The
 * other steps use the activity's fragment manager and do nothing while the fragment has no
 * activity.
 */
package alrobex

import app.brasatra.ClearLoadingAndDismiss
import app.brasatra.Dismiss
import app.brasatra.DownloadingState
import app.brasatra.ShowLoading
import app.brasatra.ShowSuccess
import app.brasatra.VideoLoadState
import com.norletor.privarix.MainActivity
import com.norletor.privarix.presentation.fragment.preview.fullscreen.CallFullscreenPreviewFragment
import com.norletor.privarix.presentation.fragment.success.SuccessFragment
import ui.dialogs.LoadingDialog
import util.dismissDialogFragment

class PreviewEffectHandler(
    private val fragment: CallFullscreenPreviewFragment,
) {

    suspend operator fun invoke(effect: VideoLoadState) {
        with(fragment) {
            when (effect) {
                is ShowLoading -> {
                    val progress = LoadingDialog()
                    (activity as? MainActivity)?.showDialog(progress)
                }

                is Dismiss -> {
                    activity?.supportFragmentManager?.dismissDialogFragment(LoadingDialog::class.java.simpleName)
                }

                is ShowSuccess -> {
                    viewModel.clearLoading()
                    activity?.supportFragmentManager?.dismissDialogFragment(
                        LoadingDialog::class.java.simpleName
                    )
                    // The success screen is logged only when the theme state holds a non-null
                    // theme.
                    viewModel.callThemeState.value.theme?.let { theme ->
                        SuccessFragment.logSuccess(this@PreviewEffectHandler.fragment, theme)
                    }
                }

                is DownloadingState -> {
                    // The lookup uses the same LoadingDialog simple-name tag that the dismiss
                    // branches pass.
                    val progress =
                        activity?.supportFragmentManager?.findFragmentByTag(LoadingDialog::class.java.simpleName) as? LoadingDialog
                    // Show the loading dialog while the download is in progress, unless one is shown
                    if (effect.progress in 10..90 && progress == null) {
                        (activity as? MainActivity)?.showDialog(LoadingDialog())
                    }
                    // The progress variable stays null after a new dialog is shown, so the value
                    // reaches only a dialog found before this effect. For example, 50 with no
                    // dialog shows one but updates nothing, and 5 with no dialog does neither.
                    progress?.updateProgress(effect.progress)
                }

                ClearLoadingAndDismiss -> {
                    viewModel.clearLoading()
                    activity?.supportFragmentManager?.dismissDialogFragment(
                        LoadingDialog::class.java.simpleName
                    )
                }
            }
        }
    }
}
