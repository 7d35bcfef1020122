/*
 * Holds a function that binds an inflated single home category tile to its binding.
 */
package home

import com.norletor.privarix.databinding.ItemHomeCategoryBinding
import android.view.View

object HomeCategoryBinder {

    val bindHomeCategory: (View) -> ItemHomeCategoryBinding = { v -> ItemHomeCategoryBinding.bind(v) }

}
