/*
 * Extends S_2 with a lazily computed value from the stop-building callback. Its copy method
 * rebuilds the instance under a new owner, name and index, with a fresh callback.
 */
package ra

import Na.f_2
import eb.w_2
import oa.P
import oa.b_2
import pa.h_2
import Z9.a_2

class Q_2(
    containingDeclaration: b_2,
    original: S_2?,
    index: Int,
    annotations: h_2,
    name: f_2,
    outType: w_2,
    declaresDefaultValue: Boolean,
    isCrossinline: Boolean,
    isNoinline: Boolean,
    varargElementType: w_2?,
    source: P,
    stopBuildingCallback: a_2,
) : S_2(
    containingDeclaration, original, index, annotations, name,
    outType, declaresDefaultValue, isCrossinline, isNoinline, varargElementType, source,
) {
    /**
     * lazy runs the callback at most once, on the first read of m, and caches the result for later
     * reads.
     */
    @JvmField
    val m: M9.m_2 = lazy(stopBuildingCallback)

    /**
     * The copy passes null as original and P.a as source, and reuses this instance's annotations,
     * type, f1(), i, j and k_2.
     */
    override fun e1(newOwner: ma.f_2, newName: f_2, newIndex: Int): S_2 =
        Q_2(
            newOwner, null, newIndex, annotations, newName, type,
            f1(), i, j, k_2, P.a, Ba.d_2(this, 28),
        )
}
