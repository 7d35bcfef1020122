/*
 * Runs the apply steps of the preview. Case 0 shows a rewarded ad with case 1 as its callback,
 * case 1 opens the apply dialog that feeds PreviewActionHandler case 7, and any other case applies
 * the theme.
 */
package app.brasatra

import ads.RewardedHelper
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment

class PreviewCallbackAction(
    private val fragment: BrasaTraFragment,
    private val caseIndex: Int,
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> RewardedHelper.showRewardedAd(
                fragment.viewModel, fragment, "scPreview_Apply_Rewarded_CLICK", PreviewCallbackAction(fragment, 1),
            )
            1 -> fragment.showDialog(ApplyThemeDialog(PreviewActionHandler(fragment, 7)))
            else -> fragment.viewModel.applyTheme(emptyList())
        }
    }
}
