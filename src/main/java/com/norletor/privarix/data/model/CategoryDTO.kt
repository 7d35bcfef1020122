/*
 * Carries a category as decoded from storage and maps it to Category through toCategory.
 * SerialName renames three JSON keys, and every field but id has a default, so a missing key
 * decodes to that default.
 */
package com.norletor.privarix.data.model

import java.io.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class CategoryDTO(
        val id: Long,
        val createdAt: String? = null,
        val name: String? = null,
        @SerialName("thumbnailUrl2")
        val thumbnail: String = "",
        @SerialName("thumbnailUrl3")
        val thumbnailHorizontal: String = "",
        val parentId: Long = -1L,
        @SerialName("suggestionIds")
        val seeMorePriority: List<Long>? = emptyList(),
        val seeMoreMustHave: List<Long> = emptyList()
): Serializable {
    companion object {
        const val TABLE_NAME = "categories"
    }

    /**
     * createdAt and parentId are dropped, and because thumbnail is non-null, thumbnailUrl gets ""
     * rather than null when its key is absent.
     */
    fun toCategory(): Category {
        return Category(
            id = this.id,
            name = this.name,
            thumbnailUrl = this.thumbnail,
            thumbnailHorizontalUrl = this.thumbnailHorizontal,
            seeMorePriority = this.seeMorePriority,
            seeMoreMustHave = this.seeMoreMustHave
        )
    }

}
