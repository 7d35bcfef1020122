/*
 * Callback for the no-internet dialog's buttons. Action 0 (retry) dismisses the dialog and opens
 * wireless settings, and any other action only dismisses it.
 */
package ui.dialogs

import android.content.Intent
import android.provider.Settings
import app.ads.pool.AdSession

public class RetryOrCancelCallback public constructor(dialog: NoInternetDialog, action: Int) : (AdSession) -> Unit {

    internal val dialog: NoInternetDialog

    private val action: Int

    public override operator fun invoke(result: AdSession) {
        if (this@RetryOrCancelCallback.action == 0) {
            this@RetryOrCancelCallback.dialog.dismissAllowingStateLoss()
            // The settings screen is started through the dialog fragment after its dismissal has
            // been requested.
            this@RetryOrCancelCallback.dialog.startActivity(Intent(/* action = */ Settings.ACTION_WIRELESS_SETTINGS))
        } else {
            this@RetryOrCancelCallback.dialog.dismissAllowingStateLoss()
        }
    }

    init {
        this@RetryOrCancelCallback.dialog = dialog
        this@RetryOrCancelCallback.action = action
    }

}
