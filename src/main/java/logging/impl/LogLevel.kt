package logging.impl

/** Severity of a line the loggers of this package write, lowest first. */
enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT }

/** A sink for log lines: each logger writes [message] under [tag] at [level], with [e] if given. */
abstract class Logger {
    abstract fun log(level: LogLevel, message: String, tag: String, e: Exception?)
}

/** The loggers' shared settings; the console fallback takes it as is. */
object LogConfig
