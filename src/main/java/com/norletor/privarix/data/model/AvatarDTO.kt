package com.norletor.privarix.data.model

import java.io.Serializable

/**
 * DataTransferObject de um Avatar, com os campos de identificador e URL.
 */
@kotlinx.serialization.Serializable
data class AvatarDTO(
    val id: Long,
    val url: String
) : Serializable {
    /**
     * Copies id and url unchanged, so a DTO carrying EMPTY_AVATAR_ID becomes an empty Avatar.
     */
    fun toAvatar(): Avatar {
        return Avatar(
            id = id,
            url = url
        )
    }

    companion object {
        const val TABLE_NAME = "avatar"
    }
}
