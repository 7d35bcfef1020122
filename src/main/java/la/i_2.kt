package la

/**
 * The built-in classes of a module, looked up by full name ([i]).
 */
interface i_2 {
    fun i(fqName: Na.c_2): oa.e_2?
}
