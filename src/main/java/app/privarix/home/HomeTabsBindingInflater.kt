/*
 * Same inflation as HomeTabBindingInflater for fragment_home_tab; CategoryListFragment uses this
 * copy.
 */
package app.privarix.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletor.privarix.R
import app.binding.FragmentHomeTabBinding

object HomeTabsBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeTabBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): FragmentHomeTabBinding {
        val view = inflater.inflate(R.layout.fragment_home_tab, parent, false)
        if (attach) {
            // A null parent with attach true throws at the !! before binding.
            parent!!.addView(view)
        }
        // bind finds the views on the inflated root, so it works whether or not the view was added
        // to parent.
        val bind = FragmentHomeTabBinding.bind(view)
        return bind
    }
}
