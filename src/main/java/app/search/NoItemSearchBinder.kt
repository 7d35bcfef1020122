package app.search

import android.view.View
import app.binding.ViewNoItemSearchBinding

/**
 * Stateless singleton reused as the View-to-binding function for the no-results view.
 */
object NoItemSearchBinder : Function1<View, ViewNoItemSearchBinding> {

    /**
     * Binds the view shown when a search has no items to its ViewNoItemSearchBinding.
     */
    override fun invoke(v: View): ViewNoItemSearchBinding = ViewNoItemSearchBinding.bind(v)

}
