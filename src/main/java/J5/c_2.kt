package J5

/** A key of a database path: [a]. */
class c_2(@JvmField val a: String) {
    override fun toString(): String = a

    companion object {
        @JvmStatic
        fun b(key: String): c_2 = c_2(key)
    }
}
