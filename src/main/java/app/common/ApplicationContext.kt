package app.common

import android.content.Context
import common.AppContextHolder

/** The application context (set when the application is created). */
fun applicationContext(): Context = AppContextHolder.context
