/*
 * Holds a button decoded from JSON, reading primaryUrl and secondaryUrl into acceptUrl and
 * rejectUrl, and maps it to a Button.
 */
package com.norletor.privarix.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ButtonDTO(
    val id: Long,
    @SerialName("primaryUrl") val acceptUrl: String,
    @SerialName("secondaryUrl") val rejectUrl: String,
    val isPremium: Boolean,
) : java.io.Serializable {

    /**
     * Copies all four fields unchanged.
     */
    fun toButton() = Button(
        id = id,
        acceptUrl = acceptUrl,
        rejectUrl = rejectUrl,
        isPremium = isPremium
    )

    companion object {
        const val TABLE_NAME = "button"
    }

}
