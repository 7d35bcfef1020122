package app.util

/** The ad chain's log, under the name the pool's callers import. */
typealias AdLog = app.ads.logging.AdLog
