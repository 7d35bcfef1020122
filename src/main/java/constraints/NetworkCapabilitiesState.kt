package constraints

/** A network's state for work constraints (androidx.work NetworkState). */
typealias NetworkCapabilitiesState = androidx.work.impl.constraints.NetworkState
