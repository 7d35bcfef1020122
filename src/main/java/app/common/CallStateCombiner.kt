package app.common

import customize.ui.DataState
import kotlin.coroutines.Continuation

/**
 * Combine steps of two states; [kind] picks which. Kind 1: the customize lists and the preview's
 * theme state give the call buttons to list (the theme state only makes the list rebuild when
 * the selected button changes). [arity] and [completion] are those of the suspend lambda it stands for.
 */
class CallStateCombiner(
    arity: Int,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        1 -> (first as DataState).buttons
        else -> throw IllegalArgumentException("No combine step of kind $kind")
    }
}
