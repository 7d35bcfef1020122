package guard

/** Work run under the store's guard. */
fun interface GuardedSection {
    fun execute(): Any?
}
