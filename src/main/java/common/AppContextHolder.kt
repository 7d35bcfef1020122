package common

import android.content.Context

/** The application context, set by HakiApplication.onCreate. */
object AppContextHolder {
    lateinit var context: Context
}
