package app.platform.mapping

object f_2 : (Any?) -> Any? {
    override fun invoke(target: Any?): Any? {
        val module = target as oa.z_2
        val fragments = p5.v0_2.D((module.Z(g_2.f) as ra.x_2).f, ra.x_2.i[0]) as List<*>
        // Only bb.c_2 entries are passed on, and a null result fails this cast.
        return N9.l.r0(fragments.filterIsInstance<bb.c_2>()) as bb.c_2
    }
}
