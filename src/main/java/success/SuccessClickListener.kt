/*
 * Maps a click on the success screen to an analytics event name and the SuccessActionHandler
 * action that analyticsInvoke receives alongside it.
 */
package success

import analytics.analyticsInvoke
import android.view.View
import com.norletor.privarix.presentation.fragment.success.SuccessFragment

class SuccessClickListener(
    val fragment: SuccessFragment,
    val clickId: Int
) : View.OnClickListener{
    override fun onClick(v: View?) {
        // Home uses action 1, SeeAll uses action 0, and any other clickId sends the Test event
        // with action 2.
        when(clickId) {
            0 ->
                analyticsInvoke(
                    fragment,
                    "scSuccess_Home_CLICK",
                    null,
                    SuccessActionHandler(fragment, 1),
                    30
                )
            1 ->
                analyticsInvoke(
                    fragment,
                    "scSuccess_SeeAll_CLICK",
                    null,
                    SuccessActionHandler(fragment, 0),
                    30
                )
            else -> analyticsInvoke(
                fragment,
                "scSuccess_Test_CLICK",
                null,
                SuccessActionHandler(fragment, 2),
                30
            )
        }
    }
}
