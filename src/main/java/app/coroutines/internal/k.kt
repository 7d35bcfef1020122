package app.coroutines.internal

import kotlin.coroutines.Continuation

/**
 * The suspended stack that ContinuationStackFrame walks: [e] holds the frames, [f] the index of
 * the top one; [h] runs the loop on, [i] resumes the root with a result.
 */
abstract class k {
    abstract val e: Array<Continuation<*>?>
    abstract val f: Int

    abstract fun h(direct: Boolean): Boolean

    abstract fun i(result: Result<Unit>)
}
