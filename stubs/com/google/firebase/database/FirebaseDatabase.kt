// Stand-in for the Firebase Realtime Database (not served here): one in-memory tree per database
// URL, held for the life of the process; a write sets the value at its path.
package com.google.firebase.database

class DatabaseException(message: String) : RuntimeException(message)

class FirebaseDatabase private constructor(val url: String) {
    private val root = LinkedHashMap<String, Any?>()

    /** Sets [value] at [path] (its keys from the root); a null value removes the child. */
    @Suppress("UNCHECKED_CAST")
    fun setValue(path: List<String>, value: Any?) = synchronized(root) {
        var node = root
        for (key in path.dropLast(1)) {
            node = node[key] as? LinkedHashMap<String, Any?> ?: LinkedHashMap<String, Any?>().also { node[key] = it }
        }
        if (value == null) node.remove(path.last()) else node[path.last()] = value
    }

    /** The value at [path], or null when nothing is there. */
    fun getValue(path: List<String>): Any? = synchronized(root) {
        path.fold(root as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }
    }

    companion object {
        private val instances = HashMap<String, FirebaseDatabase>()

        @JvmStatic
        fun getInstance(url: String): FirebaseDatabase = synchronized(instances) { instances.getOrPut(url) { FirebaseDatabase(url) } }
    }
}
