// Stand-in for Firebase's app object (Firebase is not served here): the one app of the process,
// over the application context.
package com.google.firebase

import android.content.Context
import common.AppContextHolder

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        @JvmStatic
        fun getInstance(): FirebaseApp = FirebaseApp(AppContextHolder.context.applicationContext)
    }
}
