/*
 * Spacing for the padded layout field: padding ZERO passes 2, any other 1, and SPACE alone adds
 * info 2; equality follows padding.
 */
package app.layout

import app.fields.FieldSpacing

class PaddingSpacing(
    val padding: LabelItem
) : FieldSpacing(
    LayoutFields.padded,
    if (padding == LabelItem.ZERO) 2 else 1,
    info = if (padding == LabelItem.SPACE) 2 else null
) {

    override fun equals(other: Any?): Boolean {
        return other is PaddingSpacing && padding == other.padding
    }

    override fun hashCode(): Int {
        return padding.hashCode()
    }

}
