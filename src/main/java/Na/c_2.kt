package Na

/**
 * A dotted full name: [g] is its last segment, [i] its plain text form.
 */
class c_2(private val text: String) {
    fun g(): f_2 = f_2(text.substringAfterLast('.'))

    fun i(): String = text

    override fun toString(): String = text
}
