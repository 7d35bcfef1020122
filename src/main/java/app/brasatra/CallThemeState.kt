package app.brasatra

import androidx.media3.exoplayer.ExoPlayer

/**
 * What a preview page shows: a video playing in a given player, or a downloaded file; [ThemeState]
 * is the remaining state, which shows only the theme's still.
 */
sealed interface CallThemeState {
    data class Preview(val thPlayer: ExoPlayer?, val videoUrl: String, val thumbnailUrl: String?) : CallThemeState

    data class CachedFile(val videoUrl: String, val thumbnailUrl: String?) : CallThemeState
}
