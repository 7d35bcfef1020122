package flow

/**
 * Marker values of the flow helpers.
 */
object FlowSymbols {
    /** Stands in a slot that has had no value yet; no flow emits it, so it differs from null. */
    @JvmField val UNSET = Any()
}
