/*
 * Inflates the no-internet dialog's layout without a parent and wraps it in its view binding, for
 * use as NoInternetDialog's bindingInflater.
 */
package ui.dialogs

import android.view.LayoutInflater
import com.norletor.privarix.databinding.DialogNoInternetBinding

public object NoInternetDialogInflater : (LayoutInflater) -> DialogNoInternetBinding {
    public override operator fun invoke(inflater: LayoutInflater): DialogNoInternetBinding = DialogNoInternetBinding.bind(inflater.inflate(2131558467, null, false))
}
