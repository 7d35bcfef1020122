/*
 * Binds an inflated in-call button view to its ThumbnailItemBinding.
 */
package app.incall

import android.view.View
import app.binding.ThumbnailItemBinding

object InCallButtonBinder : (View) -> ThumbnailItemBinding {
    override fun invoke(view: View): ThumbnailItemBinding {
    return ThumbnailItemBinding.bind(view)
}
}
