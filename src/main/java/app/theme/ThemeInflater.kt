/*
 * Inflates fragment_theme, adds it to the parent only when the flag asks, and wraps the root in a
 * FragmentThemeBinding.
 */
package app.theme

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentThemeBinding
import com.norletor.privarix.R

object ThemeInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentThemeBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentThemeBinding {
        // Inflating with false and adding by hand means a true flag with a null parent throws
        // NullPointerException.
        val root: View = p1.inflate(R.layout.fragment_theme, p2, false)
        if (p3) {
            p2!!.addView(root)
        }
        return FragmentThemeBinding.bind(root)
    }
}
