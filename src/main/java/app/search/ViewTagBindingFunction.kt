package app.search

import android.view.View
import app.binding.CardImageBinding

/**
 * Stateless singleton usable as the View-to-binding function for tag items.
 */
object ViewTagBindingFunction : Function1<View, CardImageBinding> {

    /**
     * Binds a tag item view to its CardImageBinding.
     */
    override fun invoke(v: View): CardImageBinding = CardImageBinding.bind(v)

}
