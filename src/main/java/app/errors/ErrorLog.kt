package app.errors

import android.os.Bundle
import app.lifecycle.LifecycleObserver
import app.lifecycle.PluginRegistry

/** Where a caught failure is reported: its log line, and the observers told of it. */
object ErrorLog {
    /** The failure's log line: [tag] followed by the values in [bundle]. */
    @Suppress("DEPRECATION")
    fun describe(bundle: Bundle, tag: String): String =
        tag + bundle.keySet().joinToString(", ", " {", "}") { key -> "$key=${bundle.get(key)}" }

    /** The lifecycle observers registered with the app, each told of the failure. */
    val observers: List<LifecycleObserver>
        get() = PluginRegistry.observers.toList()
}
