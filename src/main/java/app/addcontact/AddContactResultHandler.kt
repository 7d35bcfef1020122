/*
 * Acts as one of three fragment callbacks chosen by kind. Kind 0 dismisses the dialog. Kind 1
 * requests contact permissions when a form binding exists. Any other kind reads its argument as a
 * grant result and either confirms the dialog or shows a toast.
 */
package app.addcontact

import com.hjq.permissions.XXPermissions
import app.epoxy.confirm
import app.epoxy.dialogController
import app.epoxy.dismiss
import app.epoxy.mainActivity
import com.norletor.privarix.MainActivity
import app.binding.FormBinding
import com.norletor.privarix.presentation.fragment.addcontact.AddContactFragment
import dispatch.PermissionCallback

// kind selects which of the fragment's callbacks this instance acts as.
class AddContactResultHandler(
    private val fragment: AddContactFragment,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val dialogController = fragment.dialogController()
                if (dialogController != null) {
                    dialogController.dismiss()
                }
            }
            1 -> {
                // When the binding is null, no permission request is made.
                val binding = fragment.binding as FormBinding?
                if (binding != null) {
                    // Both permissions are requested in one call, and the result is handled by
                    // PermissionCallback with code 19, the fragment and the binding.
                    XXPermissions.with(fragment.requireContext()).permission("android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS").request(
                        PermissionCallback(19, fragment, binding)
                    )
                }
            }
            else -> {
                // The cast throws if the argument is not a Boolean, so only grant results may
                // reach this branch.
                val granted = arg as Boolean
                if (granted) {
                    val dialogController = fragment.dialogController()
                    if (dialogController != null) {
                        dialogController.confirm()
                    }
                } else {
                    val activity = fragment.mainActivity()
                    if (activity != null) {
                        MainActivity.showToast(activity, 2132017537)
                    }
                }
            }
        }
    }
}
