package Xa

/**
 * A kind of descriptor that a filter can exclude; [a] is the one app.scope.ScopeSupplier checks.
 */
open class b_2 {
    companion object {
        val a = b_2()
    }
}
