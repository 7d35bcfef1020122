package app.fields

/**
 * A numeric field of a date-time format with its digit settings: the fewest digits ([minDigits]),
 * the digit groups of a fraction ([zerosToAdd]) and the width of space padding ([info], null for
 * none). Equal settings mean an equal directive, which subclasses decide in equals/hashCode.
 */
abstract class FieldSpacing(
    val field: String,
    val minDigits: Int = 1,
    val zerosToAdd: List<Int> = emptyList(),
    val info: Int? = null,
) {
    constructor(field: String, zerosToAdd: List<Int>) : this(field, 1, zerosToAdd)

    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int
}
