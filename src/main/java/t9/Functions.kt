package t9

/** The smallest types for a reactive-streams function and action (library leftovers). */
interface c_2<T, R> {
    fun apply(input: T): R
}

interface a_2 {
    fun run()
}
