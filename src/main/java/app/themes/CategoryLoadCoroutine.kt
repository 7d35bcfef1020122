package app.themes

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Z_2

import com.norletor.privarix.data.model.Category
import com.norletor.privarix.databinding.FragmentThemeListBinding
import com.norletor.privarix.presentation.fragment.themelist.ThemeListFragment

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlinx.coroutines.CoroutineScope

class  CategoryLoadCoroutine(
    val fragment: ThemeListFragment,
    val category: Category,
    val binding: FragmentThemeListBinding,
    q9d_2: Q9.d_2?,
): S9.j_2(2, q9d_2), Z9.c_2 {

    /**
     * The resume point: 0 on the first call, 1 once the category block has been handed over.
     */
    var label = 0

    override fun i(completion: Q9.d_2?, value: Any?): Q9.d_2 {
        // The copy keeps the same category and binding, so a new run works on the same data and
        // views.
        return CategoryLoadCoroutine(fragment, category, binding, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        return (i(completion as Q9.d_2, coroutineScope) as CategoryLoadCoroutine).k(Unit)
    }

    // Hand-written resume steps: 0 runs the category block while the fragment is resumed, 1 resumes after it.
    override fun k(obj: Any?): Any? {
        when (label) {
            0 -> {
                M2.a_2.J(obj)
                val state = Lifecycle.State.RESUMED
                // The inner block is created fresh with no completion, sharing this fragment,
                // category and binding.
                val block = CategoryCollectCoroutine(fragment, category, binding, null)
                // Set before the suspending call so that resuming lands in step 1 and does not
                // start the block twice.
                label = 1
                // A call that does not suspend falls through to return Unit immediately.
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
