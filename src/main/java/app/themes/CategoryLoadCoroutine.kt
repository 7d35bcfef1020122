package app.themes

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.data.model.Category
import com.norletor.privarix.databinding.FragmentThemeListBinding
import com.norletor.privarix.presentation.fragment.themelist.ThemeListFragment

class CategoryLoadCoroutine(
    val fragment: ThemeListFragment,
    val category: Category,
    val binding: FragmentThemeListBinding,
) {
    // Runs the category block while the fragment is resumed, sharing this fragment, category and
    // binding.
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            CategoryCollectCoroutine(fragment, category, binding).run()
        }
    }
}
