/*
 * Handles the ringtone screen's two buttons: kind 0 saves the selected ringtone, and any other
 * kind acts as back.
 */
package app.ringtone2

import android.view.View
import app.callbacks.MultiActionCallback
import com.hjq.permissions.XXPermissions
import com.norletor.privarix.presentation.fragment.ringtone.RingtoneFragment

class RingtoneClickListener(
    val fragment: RingtoneFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val action = RingtoneFragmentAction(fragment, 1)
                val selected = fragment.viewModel.stateFlow.value.find { it.status == RingtoneStatus.SELECTED }
                // With a selection, the WRITE_SETTINGS permission is requested and the callback
                // gets the save action and the selection; without one the action gets null, which
                // only pops the back stack.
                if (selected != null) {
                    XXPermissions.with(fragment.requireContext()).permission("android.permission.WRITE_SETTINGS").request(MultiActionCallback(5, action, selected))
                } else {
                    action.invoke(null)
                }
            }
            else -> {
                fragment.dispatchBackPress()
            }
        }
    }
}
