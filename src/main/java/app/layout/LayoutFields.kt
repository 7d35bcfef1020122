package app.layout

/** Names of the format fields that the spacing directives of this package write. */
object LayoutFields {
    const val cyclic = "fractionOfSecond"
    const val padded = "dayOfMonth"
}

/** How a number is padded to its width: not at all, with zeros or with spaces. */
enum class LabelItem { NONE, ZERO, SPACE }
