// Stand-in for the contacts library (left in the tree under the package contacts), which is not
// served: an API call of the library, which can give a redacted copy of itself.
package contacts

interface QueryResult {
    /** A copy whose values are redacted. */
    fun redact(): QueryResult
}

interface Query : QueryResult {
    /** The client the call goes through. */
    val contacts: J7.o_2
}
