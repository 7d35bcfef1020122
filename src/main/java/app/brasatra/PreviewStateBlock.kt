package app.brasatra

import app.binding.BrasaTraBinding
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment

/** The preview's theme state applied to its views: pager, call buttons and avatar. */
class PreviewStateBlock(
    private val binding: BrasaTraBinding,
    private val fragment: BrasaTraFragment,
) {
    suspend fun run() = ThemeCollectJob(binding, fragment)()
}
