package app.functions

/** A one-argument callback: epoxy items' click handlers and view binders, the ad chain's result callbacks. */
typealias UnaryFunction = (Any?) -> Any?
