/*
 * Maps an in-call button type to a view model action: type 0 answers the call, types 1, 2 and 4
 * reject it, and type 3 or any other value ends it.
 */
package app.incall

import android.view.View
import com.norletor.privarix.presentation.fragment.call.InCallFragment

class InCallClickListener : View.OnClickListener {
    val fragment: InCallFragment
    val type: Int
    constructor(fragment: InCallFragment, type: Int){
        this.fragment = fragment
        this.type = type
    }
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                fragment.viewModel.answerCall()
            }
            1, 2, 4-> {
                fragment.viewModel.rejectCall()
            }
            3-> {
                // Type 3 and the fallback branch both call endCall, so an unlisted type never
                // answers or rejects.
                fragment.viewModel.endCall()
            }
            else -> {
                fragment.viewModel.endCall()
            }
        }
    }
}
