// Stand-in for the contacts library's redaction helpers (left in the tree under the obfuscated name
// U6.l), which are not served: redacted copies of search strings and where clauses.
package U6

import contacts.core.Where

object l {
    /** The string with each character replaced by "*". */
    fun n0(value: String): String = "*".repeat(value.length)

    /** The where clause with its values redacted when [redacted], else the clause itself. */
    fun p0(where: Where, redacted: Boolean): Where {
        if (!redacted) return where
        val rhs = where.rhs
        return Where(
            where.lhs, where.operator,
            if (rhs is Collection<*>) rhs.map { n0(it.toString()) } else n0(rhs.toString())
        )
    }
}
