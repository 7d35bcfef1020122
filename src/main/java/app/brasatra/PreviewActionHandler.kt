/*
 * Carries out the preview screen's actions as a one-argument callback, with the case index fixed
 * at construction choosing the action. Case 7 expects a RecipientType and the default case expects
 * a Button, while the other cases ignore the argument. Several cases hand off to
 * PermissionResultHandler or PreviewCallbackAction, so a permission grant or a dialog choice flows
 * back into these classes.
 */
package app.brasatra

import analytics.Analytics
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import app.dialer.PermissionCallback
import app.util.AppPreferences
import app.util.DeferredAction
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.norletor.privarix.data.model.Button
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment

class PreviewActionHandler(
    private val fragment: BrasaTraFragment,
    private val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (caseIndex) {
            0 -> fragment.navController?.navigateUp()
            1 -> fragment.navController?.navigate(2131362645, null, null)
            // Nothing happens when no theme is loaded.
            2 -> fragment.viewModel.callThemeState.value.theme
                ?.track(fragment.viewModel.premiumState.value)
            3 -> {
                val theme = fragment.viewModel.callThemeState.value.theme
                if (theme != null) {
                    val navController = fragment.navController
                    if (navController != null) {
                        val args = Bundle()
                        args.putSerializable("Call_Theme", theme)
                        fragment.arguments = args
                        // Opens the fullscreen preview of the current theme
                        navController.navigate(2131361973, args, null)
                    }
                }
            }
            4 -> {
                fragment.player?.pause()
                // The listener is registered before navigating, so the ringtone picked on the next
                // screen reaches PreviewResultHandler case 2. The current ringtoneUri, possibly
                // null, is passed along to that screen.
                fragment.setFragmentResultListener("Ringtone", PreviewResultHandler(fragment, 2))
                fragment.navController?.navigate(
                    2131362509, bundleOf("Ringtone" to fragment.viewModel.ringtoneUri), null,
                )
            }
            5 -> fragment.navController?.navigate(2131361934, null, null)
            6 -> {
                AppPreferences.isFlashEnabled = !AppPreferences.isFlashEnabled
                fragment.refreshFlash()
            }
            7 -> {
                // The cast throws if the argument is not a RecipientType. PreviewCallbackAction
                // case 1 builds this case for ApplyThemeDialog, which supplies the value.
                when (it as RecipientType) {
                    RecipientType.CONTACT -> {
                        // Applying to one contact first needs WRITE_CONTACTS, and on a full grant
                        // PermissionResultHandler case 1 navigates onward.
                        XXPermissions.with(fragment.requireContext())
                            .permission(Permission.WRITE_CONTACTS)
                            .request(PermissionResultHandler(fragment, 1))
                    }
                    RecipientType.EVERYONE -> {
                        // PreviewCallbackAction case 2 applies the theme with an empty list. It
                        // runs at once when no custom ringtone is set; otherwise it is passed to
                        // PermissionCallback along with the WRITE_SETTINGS request.
                        val preconditionCallback = PreviewCallbackAction(fragment, 2)
                        // Changing the ringtone needs the system settings permission
                        val needsWriteSettings = fragment.viewModel.ringtoneUri != null
                        if (needsWriteSettings) {
                            XXPermissions.with(fragment.requireContext())
                                .permission(arrayOf(Permission.WRITE_SETTINGS))
                                .request(PermissionCallback(1, preconditionCallback))
                        } else {
                            preconditionCallback()
                        }
                    }
                }
            }
            else -> Analytics.logEvent(
                "scPreview_BtnCall_CLICK",
                onLogged = DeferredAction(22, fragment, it as Button),
            )
        }
    }
}
