package com.norletor.privarix.data.model.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Example JSON:
 * { "trending": [...], "category": [...] }
 */
@Keep
data class HomeSortData(
    @SerializedName("trending")
    val trending: List<Long> = emptyList(),

    @SerializedName("category")
    val category: List<Long> = emptyList()
)
