/*
 * Base for bottom-sheet dialogs built on a view binding, with the theme fixed to
 * R.style.FullScreenDialog. onCreateDialog inflates the binding with the dialog's own inflater and
 * no parent. It calls onBindingInflated before the root becomes the dialog's content and
 * onBindingReady after, so subclasses can prepare views either before or after they are attached.
 */
package app.epoxy

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norletor.privarix.R

abstract class BaseViewBindingDialog<VB: ViewBinding> : BottomSheetDialogFragment() {
    /**
     * Assigned only in onCreateDialog; reading it before the dialog is created throws.
     */
    lateinit var binding: VB

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB

    final override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val inflater = dialog.layoutInflater
        binding = bindingInflater.invoke(inflater, null, false)

        onBindingInflated(binding)

        dialog.setContentView(binding.root)
        onBindingReady(binding)

        dialog.window
        return dialog
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    abstract fun onBindingInflated(binding: VB)

    open fun onBindingReady(binding: VB) {}
}
