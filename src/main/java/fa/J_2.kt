package fa

/**
 * Base of app.coroutines.internal.RelativeToFrame; it adds no members of its own.
 */
open class J_2
