/*
 * Binds an inflated keypad button view to its TwoTextBinding.
 */
package app.incall

import android.view.View
import app.binding.TwoTextBinding

object DtmfButtonBinder : (View) -> TwoTextBinding {
    override fun invoke(view: View): TwoTextBinding {
    return TwoTextBinding.bind(view)
}
}
