package app.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Reports a caught failure to the crash reporter. */
object ResultHelper {
    fun recordError(error: Throwable) = FirebaseCrashlytics.getInstance().recordException(error)
}
