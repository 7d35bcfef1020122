package app.ads.pool

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Records [error] as a non-fatal crash report. */
internal fun FirebaseCrashlytics.recordError(error: Throwable) = recordException(error)
