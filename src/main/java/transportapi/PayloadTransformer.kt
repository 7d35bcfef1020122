package transportapi

/** Turns an event into the payload that the transport sends. */
fun interface PayloadTransformer {
    fun apply(value: Any?): Any?
}
