/*
 * Dialog for missing connectivity. When the binding is created it logs a screen event and attaches
 * a ButtonClickListener with action 0 to retry and one with action 1 to cancel. Those listeners
 * log analytics and hand over a RetryOrCancelCallback, which dismisses the dialog and, for retry,
 * opens wireless settings.
 */
package ui.dialogs

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.epoxy.BaseViewBindingFullDialog
import com.norletor.privarix.databinding.DialogNoInternetBinding
import logging.Logger
import app.analytics.Analytics

public class NoInternetDialog public constructor() : BaseViewBindingFullDialog<DialogNoInternetBinding>() {

    override val dialogWidth: Int?
        get() {
            return -2
        }

    override val dialogHeight: Int?
        get() {
            // Height is five sixths of the screen width, so a 1080 px wide display gives 900 px.
            return (Analytics.appContext().resources.displayMetrics.widthPixels * 5.0f / 6.0f).toInt()
        }

    override val bindingInflater: (LayoutInflater) -> DialogNoInternetBinding
        get() {
            return NoInternetDialogInflater
        }

    public override fun onBindingCreated(binding: ViewBinding) {
        // The base hands over the generic ViewBinding, so it is cast here to reach the retry and
        // cancel buttons.
        binding as DialogNoInternetBinding
        Logger.log(6, "scDialogInternet", null)
        val retryListener: ButtonClickListener = ButtonClickListener(dialog = this, action = 0)
        binding.btnRetry.setOnClickListener(retryListener)
        val cancelListener: ButtonClickListener = ButtonClickListener(dialog = this, action = 1)
        binding.btnCancel.setOnClickListener(cancelListener)
    }

}
