/*
 * Holds a layout resource and an optional AdConfig as a value; equality and hashing use only
 * layout and adConfig, so equal configs hash alike.
 */
package app.epoxy

import androidx.annotation.LayoutRes

class CustomLayoutConfig(@LayoutRes layoutCode: Int, val adConfig: AdConfig?) {

    @LayoutRes
    val layoutCode = layoutCode

    @LayoutRes
    val layout = layoutCode

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomLayoutConfig) return false

        if (layout != other.layout) return false
        if (adConfig != other.adConfig) return false

        return true
    }

    override fun hashCode(): Int {
        // A null adConfig counts as 0, so layout 7 without one hashes to 7 * 31 = 217.
        return layout.hashCode() * 31 + (adConfig?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CUSTOM(customLayout=$layout, customAdConfig=$adConfig)"
    }
}
