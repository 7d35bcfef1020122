/*
 * While the fragment is resumed, runs ThemeCollectJob so theme changes reach the bound views; the
 * collection is cancelled on pause and restarted on resume.
 */
package app.brasatra

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.BrasaTraBinding
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment

class ResumeThemeCollector(
    private val binding: BrasaTraBinding,
    private val fragment: BrasaTraFragment
) {

    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ThemeCollectJob(binding, fragment)()
        }
    }
}
