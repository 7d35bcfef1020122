package app.logging

/** A tagged logger delegate, under the name its holders' callers use. */
typealias Logger = TagLogger
