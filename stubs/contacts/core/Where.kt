// Stand-in for the contacts library (contacts.core), which is not served: a column of the
// ContactsContract tables and the where clause built on it, turned into a selection with its values
// as parameters.
package contacts.core

class Field(val columnName: String)

class Where(val lhs: Field, val operator: String, val rhs: Any) {

    /** The selection and its arguments; a collection on the right-hand side lists one "?" each. */
    internal fun toSelection(): Pair<String, Array<String>> =
        if (rhs is Collection<*>) {
            "${lhs.columnName} $operator (${rhs.joinToString(",") { "?" }})" to
                rhs.map { it.toString() }.toTypedArray()
        } else {
            "${lhs.columnName} $operator ?" to arrayOf(rhs.toString())
        }
}

/** Matches the rows whose [Field] holds one of [values]. */
infix fun Field.`in`(values: Collection<Any?>): Where = Where(this, "IN", values)
