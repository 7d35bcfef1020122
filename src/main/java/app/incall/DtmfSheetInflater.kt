/*
 * Inflates the keypad sheet layout and wraps it in a ListPanelBinding.
 */
package app.incall

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletor.privarix.R
import app.binding.ListPanelBinding

object DtmfSheetInflater : (LayoutInflater, ViewGroup?, Boolean) -> ListPanelBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ListPanelBinding {
        // Inflating detached and then adding the view by hand keeps the returned view the layout
        // root; attachToParent with a null parent throws at the !!.
        val view = inflater.inflate(R.layout.dialog_bottom_sheet_dtmf, parent, false)
        if(attachToParent) parent!!.addView(view)
        return ListPanelBinding.bind(view)
    }
}
