package app.incall

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletor.privarix.R
import com.norletor.privarix.databinding.DialogBottomSheetDtmfBinding

object DtmfSheetInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogBottomSheetDtmfBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): DialogBottomSheetDtmfBinding {
        // Inflated unattached so bind() gets the layout's root view; attaching is done by hand
        // below.
        val view = inflater.inflate(R.layout.dialog_bottom_sheet_dtmf, parent, false)
        // When attachToParent is true, parent must be non-null.
        if(attachToParent) parent!!.addView(view)
        return DialogBottomSheetDtmfBinding.bind(view)
    }
}
