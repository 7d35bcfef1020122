package ra

import Na.f_2
import eb.w_2
import oa.P
import oa.b_2
import pa.h_2

/**
 * A value parameter of a callable: its position, type, default-value/crossinline/noinline flags
 * ([f1], [i], [j]) and vararg element type ([k_2]). [e1] copies it for another owner.
 */
open class S_2(
    val containingDeclaration: b_2,
    original: S_2?,
    val index: Int,
    val annotations: h_2,
    val name: f_2,
    val type: w_2,
    private val declaresDefaultValue: Boolean,
    @JvmField val i: Boolean,
    @JvmField val j: Boolean,
    @JvmField val k_2: w_2?,
    val source: P,
) {
    val original: S_2 = original ?: this

    fun f1(): Boolean = declaresDefaultValue

    open fun e1(newOwner: ma.f_2, newName: f_2, newIndex: Int): S_2 =
        S_2(newOwner, null, newIndex, annotations, newName, type, f1(), i, j, k_2, P.a)
}
