package p9

/** The smallest type for a reactive "just this value" factory (library leftover). */
object g_2 {
    @JvmStatic
    fun a(value: Any?): Any? = value
}
