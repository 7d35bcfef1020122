/*
 * Casts the target to a module, reads its fragment list and returns the first bb.c_2 fragment.
 */
package app.platform.mapping

object f_2 : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        val module = target as oa.z_2
        val fragments = (module.Z(g_2.f) as ra.x_2).f.value as List<*>
        // The non-null cast throws when the list has no bb.c_2 fragment.
        return fragments.filterIsInstance<bb.c_2>().firstOrNull() as bb.c_2
    }
}
