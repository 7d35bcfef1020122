/*
 * A zero-argument function whose result is chosen by caseIndex, which is fixed at construction.
 * Case 0 merges three lookups on owner into one list. Cases 1 to 3, and any other index, each
 * return a single owner call.
 */
package app.scope

import Ba.D_2

class ScopeSupplier(
    val owner: D_2,
    val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val kindFilter = Xa.f_2.m
                val nameFilter = Xa.l.b
                val location = wa.c_2.WHEN_GET_ALL_DESCRIPTORS
                // LinkedHashSet keeps first-seen order and drops duplicates across the three
                // passes before the result becomes a list.
                val result = LinkedHashSet<Any>()

                if (kindFilter.a(Xa.f_2.l_2)) {
                    for (name in owner.h(kindFilter, nameFilter)) {
                        nameFilter.invoke(name)
                        nb.k.a(result, owner.b(name, location))
                    }
                }

                val acceptsFunctions = kindFilter.a(Xa.f_2.i)
                val excludes = kindFilter.a
                // The second and third passes also require that excludes does not contain
                // Xa.b_2.a, while the first pass checks only kindFilter.
                if (acceptsFunctions && !excludes.contains(Xa.b_2.a)) {
                    for (name in owner.i(kindFilter, nameFilter)) {
                        nameFilter.invoke(name)
                        result.addAll(owner.e(name, location))
                    }
                }

                if (kindFilter.a(Xa.f_2.j) && !excludes.contains(Xa.b_2.a)) {
                    for (name in owner.o(kindFilter)) {
                        nameFilter.invoke(name)
                        result.addAll(owner.a(name, location))
                    }
                }
                return result.toList()
            }
            1 -> {
                return owner.k()
            }
            2 -> {
                return owner.i(Xa.f_2.p, null)
            }
            3 -> {
                return owner.o(Xa.f_2.q)
            }
            else -> {
                return owner.h(Xa.f_2.o, null)
            }
        }
    }
}
