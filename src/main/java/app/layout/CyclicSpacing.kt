/*
 * Spacing for the cyclic layout field, passed nine zero entries, with fixed span and size, so all
 * instances compare equal.
 */
package app.layout

import app.fields.FieldSpacing

class CyclicSpacing : FieldSpacing(
    LayoutFields.cyclic, zeros
) {
    val span: Int = 1

    val size: Int = 9

    override fun equals(other: Any?): Boolean {
        return other is CyclicSpacing && span == other.span && size == other.size
    }

    override fun hashCode(): Int {
        // Always 1 * 31 + 9 = 40.
        return span * 31 + size
    }

    companion object {
        private val zeros = listOf(0, 0, 0, 0, 0, 0, 0, 0, 0)
        private val cyclicPattern = listOf(2, 1, 0, 2, 1, 0, 2, 1, 0)
    }
}
