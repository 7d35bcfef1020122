/*
 * Maps each pager position to a page fragment: two reserved category ids get fixed fragments
 * without arguments, and every other category gets a ThemeCategoryFragment that carries the
 * category in its arguments.
 */
package app.theme.category

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.privarix.home.CategoryListFragment
import app.privarix.home.HomeTabFragment
import app.epoxy.BaseFragment
import app.epoxy.FragmentListPagerAdapter
import com.norletor.privarix.data.model.Category
import com.norletor.privarix.presentation.fragment.theme.ThemeCategoryFragment
import ui.dialogs.RatingDiffCallback

/**
 * The diff callback passed here is shared by subclasses, and so is getItemAt, which each
 * createFragment uses to read the item at a position.
 */
open class CategoryPagerAdapter(homeFragment: BaseFragment<*>) : FragmentListPagerAdapter(homeFragment, RatingDiffCallback(2)) {

    open override fun createFragment(position: Int): Fragment {
        val fragment: Fragment

        // the special tabs use reserved ids just below Long.MAX_VALUE
        if ((getItemAt(position) as Category).id == 9223372036854775804L) {
            fragment = HomeTabFragment()
        } else if ((getItemAt(position) as Category).id == 9223372036854775803L) {
            fragment = CategoryListFragment()
        } else {
            // Any category whose id is not one of the two reserved ids ends up here; an item that
            // is not a Category makes the first cast throw ClassCastException.
            val category = getItemAt(position) as Category
            fragment = ThemeCategoryFragment()
            val bundle = Bundle()
            bundle.putSerializable("category", category);
            fragment.arguments = bundle
        }

        return fragment
    }
}
