/*
 * Routes clicks on the preview screen's controls to a BrasaTraFragment, its view model or its
 * MainActivity, choosing the action by an integer type fixed at construction. Several actions are
 * passed to Analytics together with an event name. The apply action first checks whether the app
 * is the default dialer, and the camera action first requests the camera permission.
 */
package app.brasatra

import android.view.View
import app.analytics.Analytics
import app.dialer.SetDefaultDialerFragment
import app.startup.ContextUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.norletor.privarix.MainActivity
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import kotlinx.coroutines.flow.update

class PreviewClickListener(private val fragment: BrasaTraFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // For types 0 to 2 the picker call is skipped when the fragment has no MainActivity.
            0 -> {
                Analytics.logEvent(fragment, "scPreview_Ringtone_CLICK") {
                    fragment.mainActivity?.showRingtonePicker()
                }
            }

            1 -> {
                Analytics.logEvent(fragment, "scPreview_Background_CLICK") {
                    fragment.mainActivity?.showBackgroundMenu()
                }
            }

            2 -> {
                Analytics.logEvent(fragment, "scPreview_Avatar_CLICK") {
                    fragment.mainActivity?.showAvatarPicker()
                }
            }

            3 -> {
                fragment.pressBack()
            }

            4 -> {
                Analytics.logAppEvent("scPreview_Apply_CLICK") {
                    fragment.stopPreview()
                }
                // The same lambda runs at once for a default dialer, or is handed to
                // SetDefaultDialerFragment; with no MainActivity the dialog is not shown and the
                // theme is not applied.
                val applyTheme = { fragment.prepareAndSet() }
                if (ContextUtils.isDefaultDialer()) {
                    applyTheme()
                } else {
                    // Ask to become the default dialer first, then apply
                    val dialerDialog = SetDefaultDialerFragment(applyTheme)
                    val activity: MainActivity? = fragment.mainActivity
                    activity?.showDialog(dialerDialog)
                }
            }

            5 -> {
                // The ringtone flag is flipped through update, then playRingtone is called with
                // null.
                fragment.viewModel.ringtoneEnabled.update { !it }
                fragment.viewModel.playRingtone(null)
            }

            6 -> {
                XXPermissions.with(fragment.requireContext())
                    .permission("android.permission.CAMERA")
                    .request(object : OnPermissionCallback {
                        // The camera opens only from onGranted; no denial handling is defined
                        // here.
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            fragment.openCamera()
                        }
                    })
            }

            else -> {
                // Any type outside 0 to 6 opens the full preview.
                Analytics.logEvent(fragment, "scPreview_Zoom_CLICK") {
                    fragment.openFullPreview()
                }
            }
        }
    }
}
