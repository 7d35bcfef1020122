package app.search

import android.view.View
import app.binding.ViewSearchTitleBinding

/**
 * Binds a search title view to its ViewSearchTitleBinding.
 */
object SearchTitleBinder : Function1<View, ViewSearchTitleBinding> {

    /**
     * bind throws if v does not contain the views the binding requires.
     */
    override fun invoke(v: View): ViewSearchTitleBinding = ViewSearchTitleBinding.bind(v)

}
