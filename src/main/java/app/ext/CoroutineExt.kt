package app.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/** Launches [block] in [scope]; a throw inside it is logged instead of reaching the scope. */
fun launchCatching(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
    scope.launch {
        try {
            block()
        } catch (e: Exception) {
            Timber.e(e, "launchCatching failed: ${e.message}")
        }
    }

/** A value as a debug-panel row shows it: an empty value reads "Not set". */
fun toDisplayText(value: String): String = value.ifEmpty { "Not set" }
