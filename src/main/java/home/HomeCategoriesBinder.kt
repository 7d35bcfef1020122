/*
 * Holds a function that binds an inflated home categories view to its binding.
 */
package home

import com.norletor.privarix.databinding.ItemHomeCategoriesBinding
import android.view.View

object HomeCategoriesBinder {

    val bindHomeCategories: (View) -> ItemHomeCategoriesBinding = { v -> ItemHomeCategoriesBinding.bind(v) }

}
