/*
 * Inflates the theme see-all layout unattached, adds it to the group only when asked, and returns
 * its binding.
 */
package app.privarix.seeall

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletor.privarix.R
import app.binding.FragmentThemeSeeAllBinding

object ThemeSeeAllInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentThemeSeeAllBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentThemeSeeAllBinding {
        val view = inflater.inflate(R.layout.fragment_theme_see_all, group, false)
        // A null group combined with attachToParent set to true throws NullPointerException.
        if (attachToParent) group!!.addView(view)
        return FragmentThemeSeeAllBinding.bind(view)
    }
}
