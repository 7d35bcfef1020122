/*
 * Prints each log record to standard output, followed by any exception's stack trace.
 */
package logging.impl

internal class ConsoleLogger(private val config: LogConfig) : Logger()
{
    override fun log(level: LogLevel, message: String, tag: String, e: Exception?)
    {
        val logBuffer = StringBuilder()
        // For level WARN, tag Net and message down, this prints "WARN: (Net) down".
        logBuffer.append("$level:")
            .append(" ")

        if (tag.isNotEmpty())
        {
            logBuffer.append("($tag)")
                .append(" ")
        }

        logBuffer.append(message)

        println(logBuffer.toString())
        e?.printStackTrace()
    }
}
