/*
 * Java-serializable contact record; name defaults to empty and themeId to -1.
 */
package com.norletor.privarix.data.model

import java.io.Serializable

data class ContactModel(
    val id: Long,
    val name: String = "",
    val phone: String,
    val themeId: Long = -1L
):Serializable
