/*
 * Abstract base that keeps its fqName, fixes its source and g() to P.a, narrows super.k_3() to
 * z_2, and dispatches visitors to O.
 */
package ra

import Na.c_2
import oa.E_2
import oa.P
import oa.m_2
import oa.z_2
import pa.g_2

abstract class C_2(module: z_2, fqName: c_2) :
    o_2(module, g_2.a, fqName.g(), P.a), E_2 {

    @JvmField
    val f: c_2 = fqName

    /**
     * The text is built once at construction, and toString returns it unchanged.
     */
    @JvmField
    val g: String = "package $fqName of $module"

    final override fun k_3(): z_2 = super.k_3() as z_2

    override fun g(): P = P.a

    final override fun <R, D> r(visitor: m_2<R, D>, data: D): R = visitor.O(this, data)

    override fun toString(): String = g
}
