/*
 * A pager adapter that skips its parent's reserved-id checks and gives every position a
 * ThemeCategoryWithSelectBackgroundFragment, with the position's category stored under the key
 * "category".
 */
package app.theme.category

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.epoxy.BaseFragment
import com.norletor.privarix.data.model.Category
import com.norletor.privarix.presentation.fragment.theme.ThemeCategoryWithSelectBackgroundFragment

class SelectBackgroundCategoryPagerAdapter(homeFragment: BaseFragment<*>) : CategoryPagerAdapter(homeFragment) {

    override fun createFragment(position: Int): Fragment {
        // Throws ClassCastException if the item is not a Category.
        val category = getItemAt(position) as Category
        val fragment = ThemeCategoryWithSelectBackgroundFragment()

        val bundle = Bundle()
        bundle.putSerializable("category", category);
        fragment.arguments = bundle

        return fragment
    }
}
