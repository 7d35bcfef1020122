/*
 * Builds its message from the Where's operator and the simple class names of lhs and rhs.
 */
package contacts.core

internal class InvalidWhereFormException(where: Where) : ContactsException(
    """
        lhs: ${where.lhs.javaClass.simpleName}
        operator: ${where.operator}
        rhs: ${where.rhs.javaClass.simpleName}
    """.trimIndent()
)
