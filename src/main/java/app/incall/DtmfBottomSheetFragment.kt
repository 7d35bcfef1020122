package app.incall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.epoxy.BaseViewBindingDialog
import app.util.DebugMenuActions
import app.binding.ListPanelBinding
import kotlinx.coroutines.launch

class DtmfBottomSheetFragment : BaseViewBindingDialog<ListPanelBinding>() {
    override fun onBindingInflated(binding: ListPanelBinding) {
        // The cast holds because getBindingInflater returns DtmfSheetInflater.
        val dtmfBinding = binding as ListPanelBinding
        // Posted to the view's queue, so it runs after this callback returns.
        dtmfBinding.rootView.post(
            com.applovin.mediation.nativeAds.a_2(dtmfBinding.rootView, 5)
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

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ListPanelBinding get() {
        return DtmfSheetInflater
    }
}
