/*
 * Inflates the theme fragment layout and binds it. Inflating with attachToRoot false still uses
 * the parent's layout params, and the view is added by hand only if attachToParent is set.
 */
package app.theme

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletor.privarix.R
import app.binding.FragmentThemeBinding

object ThemeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentThemeBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentThemeBinding {
        val view = inflater.inflate(R.layout.fragment_theme, container, false)
        if (attachToParent) {
            // The container must be non-null when attaching, or the !! throws.
            container!!.addView(view)
        }
        return FragmentThemeBinding.bind(view)
    }
}
