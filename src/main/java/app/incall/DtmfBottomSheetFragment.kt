package app.incall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.epoxy.BaseViewBindingDialog
import app.util.DebugMenuActions
import com.norletor.privarix.databinding.DialogBottomSheetDtmfBinding
import kotlinx.coroutines.launch

class DtmfBottomSheetFragment : BaseViewBindingDialog<DialogBottomSheetDtmfBinding>() {
    override fun onBindingInflated(binding: ViewBinding) {
        // The cast holds because getBindingInflater returns DtmfSheetInflater.
        val dtmfBinding = binding as DialogBottomSheetDtmfBinding
        // Posted to the view's queue, so it runs after this callback returns.
        dtmfBinding.rootLayout.post(
            com.applovin.mediation.nativeAds.a_2(dtmfBinding.rootLayout, 5)
        )
        // lifecycleScope cancels the collection when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            CallServiceObserverCoroutine(dtmfBinding)
        }
        dtmfBinding.list.setController(
            DebugMenuActions(28)
        )
        // image disconnects the call and dismisses; subtitle only dismisses.
        dtmfBinding.image.setOnClickListener(
            DialogClickListener(
                this, 0
            )
        )
        dtmfBinding.subtitle.setOnClickListener(
            DialogClickListener(
                this, 1
            )
        )
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogBottomSheetDtmfBinding {
        return DtmfSheetInflater
    }
}
