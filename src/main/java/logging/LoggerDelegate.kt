package logging

/** The tagged Timber tree delegate, under the name the update worker uses. */
typealias LoggerDelegate = app.logging.TagLogger
