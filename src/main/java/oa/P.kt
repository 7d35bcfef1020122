package oa

/**
 * The source a declaration comes from; [a] stands for none.
 */
interface P {
    companion object {
        val a: P = object : P {}
    }
}
