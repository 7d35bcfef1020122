/*
 * A stateless singleton BindingInflater that forwards each call unchanged to
 * BrasaTraBinding.inflate.
 */
package app.brasatra

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BrasaTraBinding
import app.inflater.BindingInflater

/** Inflates the preview screen's layout. */
object BrasaTraBindingInflater : BindingInflater<BrasaTraBinding> {
    /**
     * Because it holds no state, one instance serves every caller.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BrasaTraBinding =
        BrasaTraBinding.inflate(inflater, parent, attachToParent)
}
