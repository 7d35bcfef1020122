package queries

/** A query of the event store, chosen by [kind]. */
class StoreQuery(val kind: Int)
