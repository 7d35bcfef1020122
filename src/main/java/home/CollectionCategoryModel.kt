/*
 * Builds one Epoxy list item for a category in either of two layouts, chosen by variant. The
 * variant picks the model id prefix, the layout returned by getDefaultLayout, the binder returned
 * by bindMethod and the binding type that bind casts to, so all four must change together. Binding
 * loads the category's horizontal thumbnail through Glide with center cropping and makes the whole
 * row pass the category to clickListener.
 */
package home

import com.norletor.privarix.R
import com.norletor.privarix.databinding.ItemCollectionCategoryBinding
import com.norletor.privarix.databinding.ItemHomeCategoryBinding
import app.epoxy.PaddedBindingModel
import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.norletor.privarix.data.model.Category

// variant 0 is the collection category item, any other value the home category item
class CollectionCategoryModel(
    val variant: Int,
    val category: Category,
    val clickListener: (Category) -> Unit
) : PaddedBindingModel() {

    /** A tile of the Collection tab's grid. */
    constructor(category: Category, clickListener: (Category) -> Unit) : this(0, category, clickListener)

    /**
     * The variant prefix keeps the ids apart when one category appears in both layouts: category
     * id 7 gives item_collection_category_7 or item_home_category_7.
     */
    init {
        if (variant == 0) {
            id("item_collection_category_${category.id}")
        } else {
            id("item_home_category_${category.id}")
        }
    }

    /**
     * Each cast holds only because getDefaultLayout and bindMethod chose the matching layout for
     * the same variant.
     */
    override fun bind(binding: ViewBinding) {
        when (variant) {
            0 -> {
                binding as ItemCollectionCategoryBinding
                binding.root.apply {
                    // load the thumbnail with a bitmap transformation
                    (Glide.with(context).load(category.thumbnailHorizontalUrl)
                        .centerCrop() as RequestBuilder<*>)
                        .into(binding.thumbnail)
                    setOnClickListener { onClick() }
                }
            }
            else -> {
                binding as ItemHomeCategoryBinding
                binding.root.apply {
                    // load the thumbnail with a bitmap transformation
                    (Glide.with(context).load(category.thumbnailHorizontalUrl)
                        .centerCrop() as RequestBuilder<*>)
                        .into(binding.thumbnail)
                    setOnClickListener { onClick() }
                }
            }
        }
    }

    override val bindMethod: (View) -> ViewBinding get() = when (variant) {
        0 -> CollectionCategoryBinder.bindCategory
        else -> HomeCategoryBinder.bindHomeCategory
    }

    override fun getDefaultLayout(): Int = when (variant) {
        0 -> R.layout.item_collection_category
        else -> R.layout.item_home_category
    }

    private fun onClick() {
        clickListener(category)
    }

}
