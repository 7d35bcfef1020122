package constraints

/** How long a stored preference stays valid. */
typealias ValueConstraint = kotlin.time.Duration
