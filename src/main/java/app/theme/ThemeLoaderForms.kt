package app.theme

import app.ringtone.ThemeLoader
import com.norletor.privarix.data.model.Theme

/** Every theme, with no category or name filter; none when the backend fails. */
internal suspend fun ThemeLoader.fetchFilteredThemes(): List<Theme> =
    runCatching { queryThemes { } }.getOrDefault(emptyList())
