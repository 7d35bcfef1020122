package app.constraint

/** Attributes of a layout state: index 0 its id, index 1 the layout whose constraints it takes. */
object StyleableIds {
    @JvmField
    val stateAttrs = intArrayOf(android.R.attr.id, android.R.attr.layout)
}
