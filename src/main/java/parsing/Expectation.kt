package parsing

/** What a parser expected at a position, as its error message describes it (smallest type of a library leftover). */
interface Expectation {
    fun describe(): String
}
