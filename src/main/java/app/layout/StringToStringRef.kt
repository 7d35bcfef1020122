package app.layout

/**
 * Unbound reference to [String.toString], usable as a `(String) -> String` function.
 */
internal val toStringRef: (String) -> String = String::toString
