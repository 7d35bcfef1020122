package app.themes

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Z_2

import com.norletor.privarix.presentation.fragment.themelist.ThemeListFragment

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope

class ThemeListStartCoroutine(val fragment: ThemeListFragment, q9d_2: Q9.d_2?):
    S9.j_2(2, q9d_2), Z9.c_2 {

    /**
     * The resume point: 0 before the block is started, 1 afterwards.
     */
    var label = 0

    override fun i(completion: Q9.d_2?, value: Any?): Q9.d_2 {
        // A new instance per call keeps runs apart; its label starts at 0.
        return ThemeListStartCoroutine(fragment, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        return (i(completion as Q9.d_2, coroutineScope) as ThemeListStartCoroutine).k(Unit)
    }

    // Hand-written resume steps: 0 runs the loading block while the fragment is resumed, 1 resumes after it.
    override fun k(obj: Any?): Any? {
        when (label) {
            0 -> {
                M2.a_2.J(obj)
                val state = Lifecycle.State.RESUMED
                val block = ThemeListLoadCoroutine(fragment, null)
                // Must be set before the suspending call, or the resume would start a second load
                // block.
                label = 1
                // When the call does not suspend, execution goes straight on and returns Unit.
                if (Z_2.l(fragment, state, block, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> M2.a_2.J(obj)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
