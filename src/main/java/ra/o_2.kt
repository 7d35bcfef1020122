package ra

import Na.f_2
import oa.P
import oa.m_2
import pa.h_2

/**
 * A declaration inside another one: its container ([k_3]), annotations, name and source ([g]).
 */
abstract class o_2(
    private val containingDeclaration: Any,
    val annotations: h_2,
    val name: f_2,
    private val source: P,
) {
    open fun k_3(): Any = containingDeclaration

    open fun g(): P = source

    abstract fun <R, D> r(visitor: m_2<R, D>, data: D): R
}
