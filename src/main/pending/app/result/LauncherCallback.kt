package app.result

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.dialer.SetDefaultDialerFragment
import app.startup.ContextUtils

/**
 * Activity-result callbacks of the screens, by [kind]. Kind 3: the default-dialer request of
 * [SetDefaultDialerFragment]; once the app holds the role, the dialog's callback runs and the
 * dialog closes, otherwise it stays open for another try.
 */
class LauncherCallback(val owner: Any, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val dialog = owner as SetDefaultDialerFragment
        if (ContextUtils.isDefaultDialer()) {
            dialog.onSetDefault.invoke()
            dialog.dismissAllowingStateLoss()
        }
    }
}
