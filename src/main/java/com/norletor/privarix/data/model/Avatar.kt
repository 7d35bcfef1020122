package com.norletor.privarix.data.model

import java.io.Serializable

/**
 * Modelo de dado para um avatar, representado por um id e uma URL.
 */
@kotlinx.serialization.Serializable
data class Avatar(
    val id: Long,
    val url: String
) : Serializable {
    companion object {
        /**
         * Each call returns a new instance, so compare with == or by id, not by reference.
         */
        fun emptyAvatar(): Avatar {
            // o valor máximo de Long como identificador representa um Avatar vazio
            return Avatar(EMPTY_AVATAR_ID, "")
        }
    }
}
