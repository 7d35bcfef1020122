/*
 * Handles fragment results for the preview screen; the constructor's type picks the one request
 * key it accepts, and results under any other key are ignored. A chosen background theme, avatar
 * or button goes to the view model's updateTheme, and a ringtone Uri is stored and played. A
 * contact list starts a permission request whose outcome MultiActionCallback handles.
 */
package app.brasatra

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import com.hjq.permissions.XXPermissions
import com.norletor.privarix.data.model.Avatar
import com.norletor.privarix.data.model.Button
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment
import app.callbacks.MultiActionCallback

class PreviewResultListener(
    private val fragment: BrasaTraFragment,
    private val type: Int
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (type) {
            // takeIf yields null for the wrong key and the as? cast yields null for a missing or
            // differently typed value, so either case skips the update.
            0 -> {
                (bundle.takeIf { requestKey == "Background" }?.get(requestKey) as? Theme)?.let {
                    fragment.viewModel.updateTheme(it)
                }
            }

            1 -> {
                (bundle.takeIf { requestKey == "Avatar" }?.get(requestKey) as? Avatar)?.let { avatar ->
                    fragment.viewModel.updateTheme(avatar = avatar)
                }
            }

            2 -> {
                if (requestKey == "Ringtone") {
                    // A missing or non-Uri value sets ringtoneUri to null rather than leaving it
                    // unchanged.
                    fragment.viewModel.ringtoneUri = bundle.getParcelable<Parcelable>("Ringtone") as? Uri
                    fragment.viewModel.playRingtone(null)
                    fragment.updatePlayState()
                }
            }

            3 -> {
                (bundle.takeIf { requestKey == "Button" }?.get(requestKey) as? Button)?.let { button ->
                    fragment.viewModel.updateTheme(button = button)
                }
            }

            else -> {
                if (requestKey == "KEY_CONTACT") {
                    // A missing or non-list value becomes an empty list.
                    val contacts = bundle.getSerializable("KEY_CONTACT") as? List<*> ?: emptyList<Any>()
                    // WRITE_SETTINGS is requested only when a ringtone Uri has been chosen.
                    val fakePermissions =
                        if (fragment.viewModel.ringtoneUri != null) {
                            arrayOf(
                                "android.permission.WRITE_SETTINGS",
                                "android.permission.WRITE_CONTACTS"
                            )
                        } else {
                            arrayOf(
                                "android.permission.WRITE_CONTACTS"
                            )
                        }
                    XXPermissions.with(fragment.requireContext())
                        .permission(fakePermissions)
                        .request(MultiActionCallback(3, fragment, contacts))
                }
            }
        }
    }

}
