package app.theme

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The typed form of the padded binding model that this package's models are written against:
 * [bindMethod] gives their own binding type and [bind] runs with that binding as receiver;
 * on the JVM the typed bind is named bindTyped, apart from the untyped bind(ViewBinding).
 */
abstract class PaddedBindingModel<VB : ViewBinding> : app.epoxy.PaddedBindingModel() {

    abstract override val bindMethod: (View) -> VB

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("bindTyped")
    abstract fun VB.bind()

    @Suppress("UNCHECKED_CAST")
    final override fun bind(binding: ViewBinding) {
        (binding as VB).bind()
    }
}
