package args

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's arguments under [key]: it reads the argument when it
 * holds a value of [type] (a navigation argument or one set earlier), else [defaultValue];
 * setting it stores the value in the arguments.
 */
class ArgumentDelegate<T>(
    private val key: String,
    private val defaultValue: T?,
    private val type: Class<in T>
) : ReadWriteProperty<Fragment, T?> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        val arguments = thisRef.arguments ?: return defaultValue
        if (!arguments.containsKey(key)) return defaultValue
        @Suppress("DEPRECATION")
        val value = arguments.get(key) ?: return null
        @Suppress("UNCHECKED_CAST")
        return if (type.isInstance(value)) value as T else defaultValue
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.putAll(bundleOf(key to value))
    }
}
