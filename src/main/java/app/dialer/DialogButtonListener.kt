/*
 * Handles the two buttons of the set-default-dialer dialog. Kind 0 asks for the notification
 * permission and, once it is granted, runs ActionInvoker kind 0. Every other kind just dismisses
 * the dialog.
 */
package app.dialer

import android.view.View
import com.hjq.permissions.XXPermissions

class DialogButtonListener(
    @JvmField val owner: SetDefaultDialerFragment,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Ask for the notification permission before requesting the default dialer role.
                val onDone = ActionInvoker(owner, 0)
                val context = owner.context
                // If the fragment has no context, nothing is requested and the dialog stays open.
                if (context != null) {
                    XXPermissions.with(context).permission("android.permission.POST_NOTIFICATIONS")
                        .request(PermissionCallback(0, onDone))
                }
            }
            else -> owner.dismissAllowingStateLoss()
        }
    }
}
