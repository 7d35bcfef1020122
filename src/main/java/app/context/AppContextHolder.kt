package app.context

/** The application context holder, under the name some callers import. */
typealias AppContextHolder = common.AppContextHolder
