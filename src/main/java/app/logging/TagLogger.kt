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
}
