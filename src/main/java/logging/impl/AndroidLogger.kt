/*
 * Writes log messages through Android's Log, choosing the method by level and passing the
 * exception when one is given; if that call throws, the same message goes to a console logger
 * instead.
 */
package logging.impl

import android.util.Log

internal class AndroidLogger : Logger()
{
    private val config = LogConfig
    /**
     * Created once per logger and used only as the fallback when a Log call throws.
     */
    private val consoleLogger = ConsoleLogger(config)

    override fun log(level: LogLevel, message: String, tag: String, e: Exception?)
    {
        try
        {
            // The three-argument Log overloads also record the throwable's stack trace.
            if (e == null)
            {
                when (level)
                {
                    LogLevel.VERBOSE -> Log.v(tag, message)
                    LogLevel.DEBUG -> Log.d(tag, message)
                    LogLevel.INFO -> Log.i(tag, message)
                    LogLevel.WARN -> Log.w(tag, message)
                    LogLevel.ERROR -> Log.e(tag, message)
                    // ASSERT maps to Log.wtf.
                    LogLevel.ASSERT -> Log.wtf(tag, message)
                }
            }
            else
            {
                when (level)
                {
                    LogLevel.VERBOSE -> Log.v(tag, message, e)
                    LogLevel.DEBUG -> Log.d(tag, message, e)
                    LogLevel.INFO -> Log.i(tag, message, e)
                    LogLevel.WARN -> Log.w(tag, message, e)
                    LogLevel.ERROR -> Log.e(tag, message, e)
                    LogLevel.ASSERT -> Log.wtf(tag, message, e)
                }
            }
        }
        catch (logFailure: Exception)
        {
            // falls back to the console with the original exception
            consoleLogger.log(level, message, tag, e)
        }
    }
}
