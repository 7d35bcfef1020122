package app.delegates

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Holds its value through a WeakReference, so the property does not keep it alive. */
class WeakRefDelegate<T>(initial: T? = null) : ReadWriteProperty<Any?, T?> {
    private var ref = WeakReference(initial)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = ref.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        ref = WeakReference(value)
    }
}
