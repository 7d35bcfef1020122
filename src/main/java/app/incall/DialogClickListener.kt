/*
 * Click handler for the keypad sheet: id 0 disconnects the current call and then dismisses the
 * sheet, and any other id only dismisses it.
 */
package app.incall

import android.view.View
import app.call.CallManager

class DialogClickListener : View.OnClickListener {
    val dialog: DtmfBottomSheetFragment
    val id: Int
    constructor(dialog: DtmfBottomSheetFragment, id: Int){
        this.dialog = dialog
        this.id = id
    }
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                // When there is no current call, nothing is disconnected and only the dismissal
                // runs.
                CallManager.getInstance().call?.disconnect()
                dialog.dismissAllowingStateLoss()
            }
            else -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
