package oa

/**
 * A module: ra.C_2 belongs to one, and app.platform.mapping.f_2 asks it for a capability ([Z]).
 */
interface z_2 {
    fun Z(capability: Any): Any?
}
