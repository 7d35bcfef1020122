package G5

import com.google.firebase.database.DatabaseException

/** Turns a value to write into plain values: strings, numbers, booleans, maps and lists of them. */
object b_2 {
    @JvmStatic
    fun a(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Long, is Double -> value
        is Int, is Short, is Byte -> (value as Number).toLong()
        is Float -> value.toDouble()
        is Char -> value.toString()
        is Map<*, *> -> value.entries.associate { (key, child) ->
            (key as? String ?: throw DatabaseException("Maps with non-string keys are not supported")) to a(child)
        }
        is Iterable<*> -> value.map { a(it) }
        is Array<*> -> value.map { a(it) }
        else -> throw DatabaseException("Class ${value.javaClass.name} is not supported by the stand-in database")
    }
}
