/*
 * A loading dialog that the user can't cancel, showing an ad view and a percentage progress bar.
 * Once the binding is attached it sets up the ad view and resets progress to 0. Callers then push
 * new values through updateProgress.
 */
package ui.dialogs

import android.view.LayoutInflater
import app.epoxy.BaseViewBindingFullDialog
import app.util.dpToPx
import com.android.haki.ads.base.HakiAdView
import com.norletor.privarix.databinding.DialogLoadingBinding

public class LoadingDialog public constructor() : BaseViewBindingFullDialog<DialogLoadingBinding>() {

    override val dialogWidth: Int?
        get() {
            // -2 is the value of Android's ViewGroup.LayoutParams.WRAP_CONTENT.
            return -2
        }

    override val dialogHeight: Int?
        get() {
            return dpToPx(330f).toInt()
        }

    override val bindingInflater: (LayoutInflater) -> DialogLoadingBinding
        get() {
            return LoadingDialogInflater
        }

    public override fun isCancelable(): Boolean {
        return false
    }

    public override fun onBindingAttached(binding: DialogLoadingBinding) {
        HakiAdView.c(binding.adView, null, 7)
        updateProgress(0)
    }

    /**
     * Writes the same number to the bar and the label, so 42 gives a bar at 42 and the text "42%";
     * values are not clamped here.
     */
    public fun updateProgress(progress: Int) {
        val loadingBinding: DialogLoadingBinding = binding
        loadingBinding.progressBar.progress = progress
        loadingBinding.tvProgress.text = "$progress%"
    }

}
