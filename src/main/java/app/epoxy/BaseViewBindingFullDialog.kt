/*
 * Base for plain dialogs built on a view binding, with a transparent window background so the
 * layout's own shape shows through. onCreateDialog inflates the binding and sets its root as the
 * content. It then calls onBindingCreated and onBindingAttached in that order. onStart resizes the
 * window only when a subclass supplies both dialogWidth and dialogHeight.
 */
package app.epoxy

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingFullDialog<BINDING : ViewBinding> : DialogFragment() {

    lateinit var binding: BINDING

    abstract val bindingInflater: (LayoutInflater) -> BINDING

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val inflater = dialog.layoutInflater

        binding = bindingInflater.invoke(inflater)

        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setContentView(binding.root)
        onBindingCreated(binding)
        onBindingAttached(binding)

        return dialog
    }

    final override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            // Both sizes must be non-null; with only one given, the window keeps its default
            // layout.
            if (window != null && dialogWidth != null && dialogHeight != null) {
                window.setLayout(dialogWidth!!, dialogHeight!!)
            }
        }
    }

    /**
     * Only need to override this if the dialog should be a different width
     */
    open val dialogWidth: Int?
        get() = null

    /**
     * Only need to override this if the dialog should be a different height
     */
    open val dialogHeight: Int?
        get() = null

    open fun onBindingCreated(binding: ViewBinding) {}

    open fun onBindingAttached(binding: BINDING) {}
}
