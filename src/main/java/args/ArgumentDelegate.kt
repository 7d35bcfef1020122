package args

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's arguments under [key]: reads the stored value when it
 * is of [type], else [defaultValue]; writing stores the value there (creating the arguments).
 */
class ArgumentDelegate<T>(
    private val key: String,
    private val defaultValue: T,
    private val type: Class<*>
) : ReadWriteProperty<Fragment, T> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        @Suppress("DEPRECATION")
        val stored = thisRef.arguments?.get(key)
        @Suppress("UNCHECKED_CAST")
        return if (stored != null && type.isInstance(stored)) stored as T else defaultValue
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: android.os.Bundle().also { thisRef.arguments = it }
        arguments.putAll(bundleOf(key to value))
    }
}
