package Qa

/**
 * Declaration helper: [g] gives the plain full name of a class.
 */
object e_2 {
    fun g(descriptor: oa.e_2): String = descriptor.fqName
}
