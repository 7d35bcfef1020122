package app.lifecycle

import android.os.Bundle

/** Receives the SDK's named events once registered with the observers. */
fun interface EventHandler {
    fun onEvent(name: String, params: Bundle)
}
