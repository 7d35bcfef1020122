/*
 * Inflates the loading dialog's layout without a parent and wraps it in its view binding;
 * LoadingDialog returns it as bindingInflater.
 */
package ui.dialogs

import android.view.LayoutInflater
import com.norletor.privarix.databinding.DialogLoadingBinding

public object LoadingDialogInflater : (LayoutInflater) -> DialogLoadingBinding {
    public override operator fun invoke(inflater: LayoutInflater): DialogLoadingBinding = DialogLoadingBinding.bind(inflater.inflate(2131558466, null, false))
}
