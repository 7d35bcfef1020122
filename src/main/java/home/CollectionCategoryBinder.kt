/*
 * Holds a reusable function that binds an inflated collection category view to its generated
 * binding.
 */
package home

import com.norletor.privarix.databinding.ItemCollectionCategoryBinding
import android.view.View

object CollectionCategoryBinder {

    val bindCategory: (View) -> ItemCollectionCategoryBinding = { v -> ItemCollectionCategoryBinding.bind(v) }

}
