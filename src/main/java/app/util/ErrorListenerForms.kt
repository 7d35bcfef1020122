package app.util

import android.os.Bundle
import app.errors.ErrorLog
import app.lifecycle.LifecycleObserver
import app.logging.TagLogger

/** A caught failure's log line: [tag] followed by the values in [bundle]. */
fun TagLogger.Companion.buildMessage(bundle: Bundle, tag: String): String = ErrorLog.describe(bundle, tag)

/** The observers told of a caught failure. */
val TagLogger.Companion.listeners: List<LifecycleObserver> get() = ErrorLog.observers

/** Tells an observer of a caught failure (its onError, under the name the switchboard calls). */
fun LifecycleObserver.logError(message: String?, error: Throwable?, bundle: Bundle?) = onError(message, error, bundle)
