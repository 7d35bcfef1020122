package app.report

import android.os.Bundle
import app.analytics.Analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/** Reports a caught failure: to the crash reporter, the log and every analytics listener. */
object ErrorReporter {
    fun report(error: Throwable) {
        val message = "report ${error.message}"
        FirebaseCrashlytics.getInstance().recordException(error)
        Timber.e(error, message)
        Analytics.listeners.forEach { it.onError(message, error, Bundle()) }
    }
}
