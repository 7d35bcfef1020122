package Xa

/**
 * A filter of descriptor kinds (a bit mask) with the exclusions [a] that app.scope.ScopeSupplier
 * checks.
 */
class f_2(private val kindMask: Int, val a: List<Any> = emptyList()) {
    fun a(mask: Int): Boolean = kindMask and mask != 0

    companion object {
        const val l_2 = 1
        const val i = 2
        const val j = 4
        val m = f_2(l_2 or i or j)
        val o = f_2(l_2)
        val p = f_2(i)
        val q = f_2(j)
    }
}
