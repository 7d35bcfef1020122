package events

import androidx.fragment.app.Fragment
import app.analytics.Analytics

/** Logs [eventName] (showing its placement's ad), then runs [block] while the fragment is still added. */
fun Fragment.logEventAndRun(eventName: String, block: () -> Any?) = Analytics.logEvent(this, eventName, null) { block() }

fun Fragment.logFragmentEventAndRun(eventName: String, block: () -> Any?) = Analytics.logEvent(this, eventName, null) { block() }
