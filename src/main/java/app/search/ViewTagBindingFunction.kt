package app.search

import android.view.View
import com.norletor.privarix.databinding.ViewTagBinding

/**
 * Stateless singleton usable as the View-to-binding function for tag items.
 */
object ViewTagBindingFunction : Function1<View, ViewTagBinding> {

    /**
     * Binds a tag item view to its ViewTagBinding.
     */
    override fun invoke(v: View): ViewTagBinding = ViewTagBinding.bind(v)

}
