package ab

import Ia.y_2

/**
 * Loads a function from its serialized form ([e]), as ha.a_2 calls it.
 */
abstract class t_2 {
    abstract fun e(proto: y_2): Any?
}
