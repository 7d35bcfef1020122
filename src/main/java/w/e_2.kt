package w

/** The smallest type for a library's keyed map leftover. */
class e_2<K, V> : HashMap<K, V>()
