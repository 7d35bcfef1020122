/*
 * Bottom-sheet dialog that holds the DTMF keypad. Once its ListPanelBinding is inflated, it
 * expands the sheet, starts feeding call state into the panel, hands the list a DebugMenuActions
 * controller, and wires the image and subtitle to DialogClickListener ids 0 and 1. The base dialog
 * inflates the layout through DtmfSheetInflater.
 */
package app.incall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.epoxy.BaseViewBindingDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.util.DebugMenuActions
import app.binding.ListPanelBinding
import kotlinx.coroutines.launch

class DtmfBottomSheetFragment : BaseViewBindingDialog<ListPanelBinding>() {
    override fun onBindingInflated(binding: ListPanelBinding) {
        val dtmfBinding = binding as ListPanelBinding
        // Posted to the view's queue, so it runs after this callback returns (once the sheet holds
        // the view): the keypad opens fully expanded.
        dtmfBinding.rootView.post(
            Runnable { (dtmfBinding.rootView.parent as? View)?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED } }
        )
        // Launched in the dialog's lifecycleScope, so the call-state collection is cancelled when
        // that lifecycle is destroyed.
        lifecycleScope.launch {
            CallServiceObserverCoroutine(dtmfBinding)
        }
        // The list's rows come from a DebugMenuActions controller built with 28.
        dtmfBinding.list.setController(
            DebugMenuActions(28)
        )
        // Tapping the image disconnects the current call, if there is one, and closes the sheet.
        dtmfBinding.image.setOnClickListener(
            DialogClickListener(
                this, 0
            )
        )
        // Tapping the subtitle only closes the sheet and leaves the call untouched.
        dtmfBinding.subtitle.setOnClickListener(
            DialogClickListener(
                this, 1
            )
        )
    }

    /**
     * Returns the shared inflater object, so no new function is allocated on each access.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ListPanelBinding get() {
        return DtmfSheetInflater
    }
}
