package kc

import android.content.Context
import common.AppContextHolder

/** The global context holder that the preference stores read. */
object d_2 {
    var c: Context
        get() = AppContextHolder.context
        set(value) { AppContextHolder.context = value }

    /** An info line of the in-app messaging runtime. */
    @JvmStatic
    fun I(message: String) {
        android.util.Log.i("FIAM", message)
    }
}
