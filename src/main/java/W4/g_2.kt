package W4

import common.AppContextHolder

/**
 * Firebase's app under its decompiled name: [c] holds its options; [c] of a class gives the one
 * component of that class, made on first use.
 */
class g_2 private constructor(@JvmField val c: k_2) {
    private val components = HashMap<Class<*>, Any>()

    /** Checks that the app is not deleted; this app never is. */
    fun b() {}

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> c(type: Class<T>): T = synchronized(components) {
        components.getOrPut(type) { type.getDeclaredConstructor().newInstance() } as T
    }

    companion object {
        private var app: g_2? = null

        /** The default app; its project is the application's package (no database URL is set). */
        @JvmStatic
        fun d(): g_2 = synchronized(this) {
            app ?: g_2(k_2(null, AppContextHolder.context.packageName)).also { app = it }
        }
    }
}

/** The app's options: [c] the database URL, [g] the project id. */
class k_2(@JvmField val c: String?, @JvmField val g: String?)
