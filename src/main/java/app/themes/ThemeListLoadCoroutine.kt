package app.themes

import com.norletor.privarix.presentation.fragment.themelist.ThemeListFragment

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope

import vb.G_2

class  ThemeListLoadCoroutine(val fragment: ThemeListFragment, q9d_2: Q9.d_2?):
    S9.j_2(2, q9d_2), Z9.c_2 {

    /**
     * The resume point: 0 on the first run, 1 after the collect call.
     */
    var label = 0

    override fun i(completion: Q9.d_2?, value: Any?): Q9.d_2 {
        // Each call builds a new instance bound to completion, so every run starts at label 0.
        return ThemeListLoadCoroutine(fragment, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        return (i(completion as Q9.d_2, coroutineScope) as ThemeListLoadCoroutine).k(Unit)
    }

    // Hand-written resume steps: 0 starts collecting the view model's themes, 1 resumes after it.
    override fun k(obj: Any?): Any? {
        when (label) {
            0 -> {
                M2.a_2.J(obj)
                val viewModel = fragment.viewModel
                val collector = ThemeListStateCollector(fragment, null)
                // Set before the call so that a resume after suspension lands in step 1 instead of
                // collecting again.
                label = 1
                // If collecting finishes without suspending, control falls through and returns
                // Unit at once.
                if (G_2.e(viewModel.themes, collector, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> M2.a_2.J(obj)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
