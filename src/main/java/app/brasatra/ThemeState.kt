package app.brasatra

import com.norletor.privarix.data.model.CallTheme

/**
 * By default no theme is set, so readers of theme must handle null.
 */
data class ThemeState(
    val theme: CallTheme? = null,
    val randomThemes: List<CallTheme> = emptyList(),
    val videoState: VideoState = VideoState(-1L, false, false, false),
) : CallThemeState {
    /** The theme on show, under the names the fullscreen preview and the switchboards read. */
    val selectedTheme: CallTheme?
        get() = theme
    val callTheme: CallTheme?
        get() = theme

    /** Whether the preview video is playing, and the player part of the state under its other name. */
    val isPreviewPlaying: Boolean
        get() = videoState.isPlaying
    val playerState: VideoState
        get() = videoState
}
