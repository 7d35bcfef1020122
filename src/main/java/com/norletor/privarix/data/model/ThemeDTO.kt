/*
 * Holds a theme decoded from JSON with kotlinx.serialization, reading the keys "primaryUrl" and
 * "categories" into url and category, and turns it into a Theme through toTheme; it also
 * implements java.io.Serializable.
 */
package com.norletor.privarix.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThemeDTO(
    val id: Long,
    @SerialName("primaryUrl") val url: String,
    val createdAt: String,
    val tags: String = "",
    val thumbnailUrl: String? = "",
    val isPremium: Boolean,
    val isTrending: Boolean,
    @SerialName("categories") val category: CategoryDTO?,
    val button: ButtonDTO? = null,
    val avatar: AvatarDTO? = null
) : java.io.Serializable {
    /**
     * Nested category, button and avatar are converted only when present, so a missing one stays
     * null in Theme, and tags is passed on as tag.
     */
    fun toTheme(): Theme {
        return Theme(
            id = id,
            url = url,
            createdAt = createdAt,
            thumbnailUrl = thumbnailUrl,
            isPremium = isPremium,
            category = category?.toCategory(),
            button = button?.toButton(),
            avatar = avatar?.toAvatar(),
            tag = tags
        )
    }

    companion object {
        const val TABLE_NAME = "themes"
    }
}
