/*
 * Loads a theme's thumbnail into a ThemeVideoFragment, then follows the view model's call theme
 * state to show preview media.
 */
package app.brasatra

import app.logging.Logger
import com.bumptech.glide.Glide
import com.norletor.privarix.data.model.CallTheme
import kotlinx.coroutines.flow.collectLatest

suspend fun ThemeVideoFragment.loadThumbnail(theme: CallTheme) {
    try {
        binding?.apply {
            Glide.with(root)
                .load(theme.thumbnailUrl)
                .into(ivPreview)
        }
        // collectLatest keeps suspending here until the flow completes or the caller's scope is
        // cancelled.
        viewModel.callThemeState.collectLatest { state ->
            when (state) {
                is CallThemeState.Preview -> {
                    // A Preview state is shown only when it carries this fragment's player, so
                    // states meant for other pages are skipped.
                    if (state.thPlayer == player) {
                        showMedia(this, state.videoUrl, state.thumbnailUrl)
                    }
                }

                is CallThemeState.CachedFile -> {
                    showMedia(this, state.videoUrl, state.thumbnailUrl)
                }

                else -> {
                    Logger.d("Other state: $state")
                }
            }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
        Logger.d(ex)
    }
}
