/*
 * Maps descriptors and class names through lookup tables held in d_2. Method a requires a table
 * entry and throws when there is none, while b returns null for unmapped names.
 */
package app.platform.mapping

object e_2 : nb.a_2<oa.c_2> {
    @Suppress("UNCHECKED_CAST")
    override fun c(target: oa.c_2): Iterable<oa.c_2> = target.a().l() as Iterable<oa.c_2>

    fun a(descriptor: oa.e_2): oa.e_2 {
        // The key comes from Qa.e_2.g(descriptor). A missing entry throws IllegalArgumentException
        // instead of returning null.
        return (d_2.k_2[Qa.e_2.g(descriptor)] as Na.c_2?)?.let {
            Ua.e_2.e(descriptor).i(it)
        } ?: throw IllegalArgumentException("Given class $descriptor is not a read-only collection")

    }

    fun b(className: Na.c_2, builtIns: la.i_2): oa.e_2? {
        // An unmapped name makes the whole expression null, so callers must handle a null result.
        return (d_2.h[className.i()] as Na.b_2?)?.run {
            builtIns.i(a())
        }
    }
}
