/*
 * Holds a serializable theme whose media URL, premium flag and optional category, button, avatar
 * and tag describe one theme. A negative id marks a theme generated from a call theme. track
 * returns a lambda that writes these fields into analytics parameters, skipping absent or empty
 * ones. The companion builds placeholder themes whose ids are shifted up by about one million.
 */
package com.norletor.privarix.data.model

import ads.placement.EventParams
import kotlinx.serialization.Serializable
import kotlin.random.Random

const val Prefix_Picked_Image = 1000000

@Serializable
data class Theme(
    val id: Long,
    val url: String,
    val createdAt: String,
    val thumbnailUrl: String? = "",
    val isPremium: Boolean,
    val category: Category? = null,
    val button: Button? = null,
    val avatar: Avatar? = null,
    val tag: String = "",
) : java.io.Serializable {
    /**
     * When this is true, track leaves out the id parameter.
     */
    val isGeneratedFromCallTheme: Boolean
        get() = (id < 0)

    /**
     * Only URLs ending in ".mp4" count as live; track uses the same test to report "live" or "4k".
     */
    fun isLive(): Boolean {
        return url.endsWith(".mp4")
    }

    // Fills the analytics parameters describing this theme.
    fun track(): (EventParams) -> Unit {
        return { b ->
            if (!isGeneratedFromCallTheme) {
                b.putString("custom_value_01", id.toString())
            }
            b.putString("custom_value_02", url)
            category?.let { b.bundle.putLong("custom_value_03", category.id) }
            b.putString("custom_value_05", if (url.endsWith(".mp4")) "live" else "4k")
            b.putString("custom_value_06", if (isPremium) "premium" else "normal")
            if (tag.isNotEmpty()) b.putString("custom_value_07", tag)
            button?.let { b.bundle.putLong("custom_value_08", button.id) }
        }
    }

    companion object {
        /**
         * The random id is drawn below Long.MAX_VALUE - 1_000_000, so the added 1_000_000 stays in
         * range; a randomId of 5 gives id 1_000_005.
         */
        fun createFakeTheme(url: String, randomId: Long? = null): Theme {
            return Theme(
                id = (randomId ?: Random.nextLong(0, Long.MAX_VALUE - 1_000_000)) + 1_000_000,
                url = url,
                createdAt = "",
                thumbnailUrl = url,
                isPremium = false,
                category = null
            )
        }

        /**
         * An id of 1 becomes 1_000_000, equal to Prefix_Picked_Image.
         */
        fun createFakeTheme(id: Long): Theme {
            return Theme(id + 999999, "", "", "", false, null)
        }
    }
}
