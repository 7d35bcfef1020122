package app.util

/**
 * Callbacks that capture nothing, one per [kind]: 8 is the App Open show's completion and 11 the
 * ad-error event's parameters; both add nothing of their own.
 */
class StatelessLambdaDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = Unit
}
