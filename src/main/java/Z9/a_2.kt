package Z9

/** Kotlin's function of no arguments, under the name ra.Q_2 uses. */
typealias a_2 = () -> Any?
