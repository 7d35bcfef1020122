package oa

/**
 * A visitor of declarations; ra.C_2 accepts it as a package fragment ([O]).
 */
interface m_2<R, D> {
    fun O(descriptor: E_2, data: D): R
}
