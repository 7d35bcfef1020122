/*
 * Handles clicks on the no-internet dialog's buttons. Action 0 logs a retry event and any other
 * action logs a cancel event. Each one passes Analytics.logEvent a RetryOrCancelCallback bound to
 * the same dialog, and that callback dismisses the dialog.
 */
package ui.dialogs

import android.view.View
import app.analytics.Analytics

public class ButtonClickListener public constructor(dialog: NoInternetDialog, action: Int) : View.OnClickListener {

    internal val dialog: NoInternetDialog

    private val action: Int

    public override fun onClick(view: View) {
        if (this@ButtonClickListener.action == 0) {
            // The callback's action is fixed at 0 or 1 here rather than copied from this listener,
            // so any nonzero listener action takes the cancel path.
            Analytics.logEvent("scDialogInternet_Retry_CLICK", callback = RetryOrCancelCallback(dialog = this@ButtonClickListener.dialog, action = 0))
        } else {
            Analytics.logEvent("scDialogInternet_Cancel_CLICK", callback = RetryOrCancelCallback(dialog = this@ButtonClickListener.dialog, action = 1))
        }
    }

    init {
        this@ButtonClickListener.dialog = dialog
        this@ButtonClickListener.action = action
    }

}
