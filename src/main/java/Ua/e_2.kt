package Ua

/**
 * Declaration helper: [e] gives the built-ins of a class's module.
 */
object e_2 {
    fun e(descriptor: oa.e_2): la.i_2 = descriptor.builtIns
}
