package C5

import F5.h_2
import J5.c_2
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.FirebaseDatabase
import java.util.concurrent.Executors

/** A database path: its keys from the root. */
class e_2 private constructor(@JvmField val keys: List<String>) {
    constructor(path: String) : this(path.split('/').filter { it.isNotEmpty() })

    fun isEmpty(): Boolean = keys.isEmpty()

    /** This path followed by [other]. */
    fun d(other: e_2): e_2 = e_2(keys + other.keys)

    /** The child [key] of this path. */
    fun e(key: c_2): e_2 = e_2(keys + key.a)

    /** The last key, or null at the root. */
    fun m(): c_2? = keys.lastOrNull()?.let { c_2(it) }

    override fun toString(): String = "/" + keys.joinToString("/")

    companion object {
        /** The root. */
        @JvmField
        val d = e_2(emptyList())
    }
}

/** The keys of [path] in order. */
class d_2(path: e_2) : Iterator<c_2> {
    private val keys = path.keys.iterator()

    override fun hasNext(): Boolean = keys.hasNext()

    override fun next(): c_2 = c_2(keys.next())
}

/** Makes the repo of a database. */
object i_2 {
    @JvmStatic
    fun a(app: W4.g_2, url: String): Repo = Repo(url)
}

/**
 * The connection to the database at [url]: [b] its clock, [h] its context (whose executor runs the
 * writes in order).
 */
class Repo(url: String) {
    private val database = FirebaseDatabase.getInstance(url)

    @JvmField
    val b = Clock()

    @JvmField
    val h = Context(y5.b_2(Executors.newSingleThreadExecutor()))

    /** Writes [value] at [path] and reports to [completion]. */
    fun setValue(path: e_2, value: Any?, completion: h_2) {
        database.setValue(path.keys, value)
        completion.b.a(null)
    }

    class Clock {
        /** The server time in milliseconds (this device's clock). */
        fun j(): Long = System.currentTimeMillis()
    }

    class Context(@JvmField val g: y5.b_2)
}

/**
 * Checks a write: [a] the keys of its path, [b] their size in bytes plus one a separator; [c] checks
 * the path, [i] checks the value under it.
 */
class v_2 {
    @JvmField
    var a: ArrayList<Any?> = ArrayList()

    @JvmField
    var b: Int = 0

    fun c() {
        if (b > 768) throw DatabaseException("Data has a key path longer than 768 bytes ($b).")
        if (a.size > 32) throw DatabaseException("Path specified exceeds the maximum depth that can be written (32) or object contains a cycle ${describe()}")
    }

    /** Checks each key of [value] (a map or list) as a child of this path. */
    fun i(value: Any?) {
        val children: Map<*, *> = when (value) {
            is Map<*, *> -> value
            is List<*> -> value.withIndex().associate { it.index.toString() to it.value }
            else -> return
        }
        for ((key, child) in children) {
            val name = key.toString()
            if (!name.startsWith(".")) F5.o_2.key(name)
            a.add(name)
            b += h(name) + if (a.size > 1) 1 else 0
            c()
            i(child)
            b -= h(name) + if (a.size > 1) 1 else 0
            a.removeAt(a.size - 1)
        }
    }

    private fun describe(): String = if (a.isEmpty()) "" else "in path '" + a.joinToString("/") + "'"

    companion object {
        /** The UTF-8 size of [text] in bytes. */
        @JvmStatic
        fun h(text: CharSequence): Int = text.toString().toByteArray(Charsets.UTF_8).size
    }
}
