/*
 * Holds the category model the app works with, plus five built-in pseudo-categories whose ids take
 * the five largest Long values. The companion getters build these tabs with fixed names and
 * optional thumbnails, and instances can go through both kotlinx.serialization and Java
 * serialization.
 */
package com.norletor.privarix.data.model

import androidx.navigation.NavController
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

/**
 * Ids run from Long.MAX_VALUE down to Long.MAX_VALUE - 4, one per built-in tab.
 */
const val CATEGORY_HOT = Long.MAX_VALUE
const val CATEGORY_HOME = Long.MAX_VALUE - 3
const val CATEGORY_LIVE = Long.MAX_VALUE - 2
const val CATEGORY_VIP = Long.MAX_VALUE - 1
const val CATEGORY_COLLECTION = Long.MAX_VALUE - 4


@KSerializable
data class Category(
        val id: Long,
        val name: String?,
        val thumbnailUrl: String?,
        val thumbnailHorizontalUrl: String= "",
        val seeMorePriority: List<Long>? = emptyList(),
        val seeMoreMustHave: List<Long> = emptyList()
): Serializable {
    fun navigate(navController: NavController) {
    }

    companion object {
        /**
         * Each access returns a new instance, though data-class equality still matches them.
         */
        val hotCategory: Category
            get() = Category(CATEGORY_HOT, "🔥 HOT", "https://cdn.example/CT3/Category_thumbnail/tabHot.png")
        val homeCategory: Category
            get() = Category(CATEGORY_HOME, "🏠 Home", null)
        val liveCategory: Category
            get() = Category(CATEGORY_LIVE, "👁️ Live", null)
        val vipCategory: Category
            get() = Category(CATEGORY_VIP, "👑 VIP", null)
        val collectionCategory: Category
            get() = Category(CATEGORY_COLLECTION, "Collection", "https://cdn.example/CT3/Category_thumbnail/tabCollection.png")
    }
}
