/*
 * While the fragment is resumed, applies the selected theme from the view model: its saved
 * background file goes to showMedia along with its thumbnail URL, and its saved accept and reject
 * files animate the two call buttons.
 */
package app.incall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentInCallBinding
import app.util.setAnimationFromFile
import com.norletor.privarix.presentation.fragment.call.InCallFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun InCallFragment.launchCallThemeCollection(binding: FragmentInCallBinding) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.selectedCall.collectLatest { theme ->
            if (theme != null) {
                showMedia(
                    this@launchCallThemeCollection,
                    theme.backgroundSaveFile.absolutePath,
                    theme.thumbnailUrl.orEmpty()
                )
                binding.ivAccept.setAnimationFromFile(theme.acceptButtonSaveFile)
                binding.ivReject.setAnimationFromFile(theme.rejectButtonSaveFile)
            }
        }
    }
}
