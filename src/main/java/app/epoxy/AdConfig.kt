/*
 * Holds optional styling for a native ad card; NativeAdModel skips any null field, and DEFAULT
 * sets only the background and border colors.
 */
package app.epoxy

import android.graphics.Color

data class AdConfig(
    val cardBackgroundColor: Int?,
    val cardRadius: Float? = 10f,
    val cardBorderColor : Int?,
    val buttonTextColor: Int? = null,
    val bodyColor: Int? = null,
    val titleColor: Int? = null,
    val buttonBackgroundResId : Int? = null, //drawable
) {
    companion object {
        val DEFAULT = AdConfig(
            cardBackgroundColor = Color.parseColor("#111128"),
            cardBorderColor = Color.parseColor("#4DA6B4B8")
        )
    }
}
