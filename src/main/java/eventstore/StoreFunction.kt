package eventstore

/** A step that the event store runs on a value it read, such as a cursor. */
fun interface StoreFunction {
    fun apply(value: Any?): Any?
}
