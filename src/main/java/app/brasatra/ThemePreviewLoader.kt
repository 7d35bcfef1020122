package app.brasatra

import androidx.media3.exoplayer.ExoPlayer
import com.norletor.privarix.data.model.CallTheme
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The page's own player (the one [PreviewMediaLoader] shows media in). */
val ThemeVideoFragment.player: ExoPlayer?
    get() = getPlayer()

/**
 * Loads one pager page: its still, and the preview's player attached while this page's theme is
 * the one playing; both follow the view model until the calling scope is cancelled.
 */
suspend fun ThemeVideoFragment.loadThemePreview(theme: CallTheme) = coroutineScope {
    launch { loadThumbnail(theme) }
    @Suppress("UNCHECKED_CAST")
    viewModel.callThemeState.collectLatest(PlayerBindingCoroutine(this@loadThemePreview, null) as suspend (ThemeState) -> Unit)
}
