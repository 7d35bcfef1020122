package app.themes

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.presentation.fragment.themelist.ThemeListFragment

class ThemeListStartCoroutine(val fragment: ThemeListFragment) {
    // Runs the loading block while the fragment is resumed, again on each resume.
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ThemeListLoadCoroutine(fragment).run()
        }
    }
}
