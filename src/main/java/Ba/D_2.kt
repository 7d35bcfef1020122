package Ba

import wa.c_2

/**
 * The lazy member scope whose descriptors app.scope.ScopeSupplier gathers: the names it knows per
 * kind and the classifier, functions and properties it holds under a name.
 */
abstract class D_2 {
    abstract fun h(kindFilter: Xa.f_2, nameFilter: ((Any?) -> Boolean)?): Set<Any>
    abstract fun b(name: Any, location: c_2): Any?
    abstract fun i(kindFilter: Xa.f_2, nameFilter: ((Any?) -> Boolean)?): Set<Any>
    abstract fun e(name: Any, location: c_2): Collection<Any>
    abstract fun o(kindFilter: Xa.f_2): Set<Any>
    abstract fun a(name: Any, location: c_2): Collection<Any>
    abstract fun k(): Any?
}
