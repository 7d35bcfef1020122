package Xa

/**
 * Holds the name filter [b] that lets every name through.
 */
class l {
    companion object {
        val b: (Any?) -> Boolean = { true }
    }
}
