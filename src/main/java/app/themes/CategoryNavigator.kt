/*
 * Opens the category destination, passing the category under KEY_CATEGORY; nothing happens when
 * the fragment has no nav controller.
 */
package app.themes

import androidx.core.os.bundleOf

import app.epoxy.BaseFragment

import com.norletor.privarix.R
import com.norletor.privarix.data.model.Category

object CategoryNavigator {
    @JvmStatic
    fun navigateToCategory(fragment: BaseFragment<*>, category: Category) {
        println("navigate Category: $category")
        fragment.navController?.navigate(R.id.categoryNavigation, bundleOf(Pair("KEY_CATEGORY", category)), null)
    }
}
