package app.logging

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import timber.log.Timber

/** Property delegate that gives a Timber tree writing every line under [tag]. */
class TagLogger(val tag: String) : ReadOnlyProperty<Any?, Timber.Tree> {

    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            Timber.tag(this@TagLogger.tag).log(priority, t, message)
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Timber.Tree = tree

    /** The app-wide log forms its callers reach through the name Logger. */
    companion object {
        /** A screen-log line (logging.Logger's form). */
        fun log(priority: Int, tag: String, message: String?) = logging.Logger.log(priority, tag, message)

        fun d(message: String) = Timber.d(message)

        fun d(error: Throwable) = Timber.d(error)

        /** An ad session's failure. */
        fun logAdError(error: Throwable) = Timber.e(error, "Ad error")
    }
}
