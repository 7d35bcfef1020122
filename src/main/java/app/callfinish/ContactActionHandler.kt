/*
 * Runs one of four finish-screen actions when the AdSession callback fires. Code 0 opens an SMS
 * app chooser, 1 places a call, 2 returns home, and any other code opens the add-contact screen.
 * The phone number and selected contact are read from the fragment and its view model inside
 * invoke, so they reflect the state at callback time, not at construction.
 */
package app.callfinish

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavOptions
import app.ads.pool.AdSession
import app.core.ComponentContextWrapper
import app.startup.ContextUtils
import com.norletor.privarix.presentation.fragment.addcontact.AddContactFragment
import com.norletor.privarix.presentation.fragment.finish.CallFinishFragment

class ContactActionHandler(
    private val fragment: CallFinishFragment, private val action: Int
) : (AdSession) -> Unit {
    override fun invoke(it: AdSession) {
        when (action) {
            0 -> {
                // With no phone number the SMS action returns silently and nothing opens.
                val number = fragment.getPhoneNumber() ?: return
                try {
                    val intent = Intent(Intent.ACTION_SENDTO)
                    intent.data = Uri.parse("smsto:$number")
                    // If starting the chooser throws, the stack trace is printed and the user sees
                    // the open-failed message instead.
                    fragment.startActivity(Intent.createChooser(
                        intent, fragment.getString(app.calllog.R.string.select_sms_app_full)
                    ))
                } catch (e: Exception) {
                    e.printStackTrace()
                    fragment.getMainActivity()?.showMessage(app.calllog.R.string.open_sms_app_failed)
                }
            }
            1 -> {
                val number = fragment.getPhoneNumber() ?: return
                val telUri = Uri.parse("tel:$number")
                // Three attempts run in order: ContextUtils.startCall, then ACTION_CALL, then
                // ACTION_DIAL. Each later attempt runs only if the earlier one threw, and a
                // failure of the last one is only printed.
                try {
                    val context = fragment.context
                    if (context != null) {
                        // A context that is not a ComponentContextWrapper fails this cast and
                        // falls through to ACTION_CALL. A null context skips calling altogether,
                        // with no fallback.
                        ContextUtils.startCall(context as ComponentContextWrapper, number)
                    }
                } catch (e: Exception) {
                    try {
                        fragment.startActivity(Intent(Intent.ACTION_CALL, telUri))
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                        try {
                            val callIntent = Intent(Intent.ACTION_DIAL)
                            callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_NO_USER_ACTION
                            callIntent.data = telUri
                            fragment.startActivity(callIntent)
                        } catch (e3: Exception) { e3.printStackTrace() }
                    }
                }
            }
            // Pops the back stack up to and including callFinishFragment, and launch-single-top
            // keeps a second home destination from being stacked on top.
            2 -> fragment.getNavController()?.navigate(
                app.call.R.id.action_callFinishFragment_to_homeFragment,
                null,
                NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(app.calllog.R.id.callFinishFragment, true)
                    .build()
            )
            else -> {
                val nav = fragment.getNavController() ?: return
                val contact = fragment.viewModelLazy.value.selectedContact.value
                // A matched contact takes precedence over the number. With no contact the number
                // alone is passed, and with neither the add-contact screen opens with a null
                // bundle.
                val bundle = if (contact != null) {
                    Bundle().apply { putParcelable(AddContactFragment.KEY_CONTACT, contact) }
                } else {
                    fragment.getPhoneNumber()?.let { number ->
                        Bundle().apply { putSerializable(AddContactFragment.KEY_PHONE_NUMBER, number) }
                    }
                }
                nav.navigate(app.call.R.id.action_callFinishFragment_to_addContactFragment, bundle)
            }
        }
    }
}
