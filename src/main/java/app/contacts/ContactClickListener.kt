/*
 * Handles clicks by position: 0 navigates back, and any other position logs an analytics event
 * whose ContactFragmentAction callback returns the selected contacts.
 */
package app.contacts

import android.view.View
import app.epoxy.goBack
import app.analytics.Analytics
import com.norletor.privarix.presentation.fragment.contact.ContactFragment

class ContactClickListener(
    private val fragment: ContactFragment, private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (position) {
            0 -> fragment.goBack()
            else -> Analytics.logEvent(
                "scContact_Apply_CLICK", callback = ContactFragmentAction(fragment, 1)
            )
        }
    }
}
