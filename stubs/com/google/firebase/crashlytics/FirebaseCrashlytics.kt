// Stand-in for Firebase Crashlytics (not available here): breadcrumbs and recorded exceptions go to
// the device log instead of a crash server.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    fun log(message: String) {
        Log.i("Crashlytics", message)
    }

    fun recordException(throwable: Throwable) {
        Log.w("Crashlytics", "non-fatal", throwable)
    }

    companion object {
        private val crashlytics = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = crashlytics
    }
}
