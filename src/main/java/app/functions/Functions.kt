package app.functions

/** A function of one argument, as the decompiled callers type it (Kotlin's Function1). */
typealias UnaryFunction = (Any?) -> Any?

/** A function of no argument (Kotlin's Function0). */
typealias Producer0 = () -> Any?
