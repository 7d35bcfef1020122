/*
 * Handles a click according to kind: 0 records the done-click event and passes a kind-1
 * AddContactResultHandler as its callback, and any other kind navigates back.
 */
package app.addcontact

import analytics.trackEvent
import android.view.View
import app.epoxy.goBack
import com.norletor.privarix.presentation.fragment.addcontact.AddContactFragment

class AddContactClickListener(
    private val fragment: AddContactFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.trackEvent("scContactCreate_Done_CLICK", callback = AddContactResultHandler(fragment, 1))
            }
            else -> {
                fragment.goBack()
            }
        }
    }
}
