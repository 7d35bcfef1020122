/*
 * Tag with an id and a nullable name, serializable through both kotlinx.serialization and Java.
 */
package com.norletor.privarix.data.model

import java.io.Serializable

@kotlinx.serialization.Serializable
class Tag(
    val id: Long,
    val name: String?,
):Serializable
