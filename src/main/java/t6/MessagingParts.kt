package t6

import android.content.Intent

/** The smallest types for in-app-messaging leftovers: an intent handler and a pending registry. */
interface h_2 {
    fun a(intent: Intent?)
}

class i_2 {
    @JvmField
    val b: w.e_2<String?, Any?> = w.e_2()
}
