/*
 * Maps the click code of a finish-screen button to an analytics event name. It passes the matching
 * ContactActionHandler to Analytics.trackClick as its onDone callback, so the action runs through
 * that callback and not directly in onClick.
 */
package app.callfinish

import android.view.View
import app.analytics.Analytics
import com.norletor.privarix.presentation.fragment.finish.CallFinishFragment

class CallFinishClickListener(
    private val fragment: CallFinishFragment, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Click codes and handler codes differ: 0 maps to handler 3 (add contact), 1 to 1
            // (call), 2 to 0 (SMS), and any other code to 2 (home).
            0 -> Analytics.trackClick("scContactLog_CreateContact_CLICK", onDone = ContactActionHandler(fragment, 3))
            1 -> Analytics.trackClick("scContactLog_Call_CLICK", onDone = ContactActionHandler(fragment, 1))
            2 -> Analytics.trackClick("scContactLog_Message_CLICK", onDone = ContactActionHandler(fragment, 0))
            else -> Analytics.trackClick("scContactLog_Home_CLICK", onDone = ContactActionHandler(fragment, 2))
        }
    }
}
