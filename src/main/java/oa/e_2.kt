package oa

/**
 * A class declaration with its full name and the built-ins of its module, which
 * app.platform.mapping.e_2 maps between read-only and mutable collections.
 */
interface e_2 {
    val fqName: String
    val builtIns: la.i_2
}
