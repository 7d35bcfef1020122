/*
 * Inflates the theme preview item layout detached, adds it to the parent only when attachToParent
 * is true, and returns its binding, in the same way as LastPageBindingInflater.
 */
package app.brasatra

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ThemeItemPreviewBinding
import com.norletor.privarix.R

object ThemeItemBindingInflater : Function3<LayoutInflater, ViewGroup, Boolean, ThemeItemPreviewBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ThemeItemPreviewBinding {
        val view = inflater.inflate(R.layout.theme_item_preview, parent, false)
        if (attachToParent) {
            parent.addView(view)
        }
        return ThemeItemPreviewBinding.bind(view)
    }
}
