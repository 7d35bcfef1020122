package app.brasatra

import com.norletor.privarix.data.model.CallTheme

/**
 * By default no theme is set, so readers of theme must handle null.
 */
data class ThemeState(
    val theme: CallTheme? = null,
    val randomThemes: List<CallTheme> = emptyList(),
    val videoState: VideoState = VideoState(-1L, false, false, false),
)
