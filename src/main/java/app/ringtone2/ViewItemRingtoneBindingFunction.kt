/*
 * Binds an existing item view to ImagePairBinding, serving as RingtoneViewItem's bind method.
 */
package app.ringtone2

import android.view.View
import app.binding.ImagePairBinding

object ViewItemRingtoneBindingFunction : (View) -> ImagePairBinding {
    override fun invoke(view: View): ImagePairBinding {
        return ImagePairBinding.bind(view)
    }
}
