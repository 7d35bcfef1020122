package app.util

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property that holds its value weakly: it reads null once the value has been collected. */
class WeakValue<T : Any>(initial: T? = null) : ReadWriteProperty<Any?, T?> {
    private var reference = WeakReference(initial)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = WeakReference(value)
    }
}
