package app.util

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Small helpers of the ad pool and the image picker, under the name their callers use. */
object BitmapUtils {
    /** Starts [block] as a new coroutine of [scope]. */
    fun runInScope(scope: CoroutineScope, block: suspend (CoroutineScope) -> Unit): Job =
        scope.launch { block(this) }

    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
