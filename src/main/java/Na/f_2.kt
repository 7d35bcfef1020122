package Na

/**
 * One segment of a name.
 */
class f_2(private val text: String) {
    override fun toString(): String = text
}
