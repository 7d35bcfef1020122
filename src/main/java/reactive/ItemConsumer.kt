package reactive

/** Takes each item of a stream. */
fun interface ItemConsumer {
    fun accept(item: Any?)
}
