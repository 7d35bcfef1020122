package fa

/**
 * Base of app.coroutines.internal.RelativeToFrame; it adds no members of its own.
 */
open class J_2 {
    companion object {
        /** The database node of a plain [value]; the stand-in database keeps the plain value and no [priority]. */
        @JvmStatic
        fun b(value: Any?, priority: Any?): Any? = value
    }
}
