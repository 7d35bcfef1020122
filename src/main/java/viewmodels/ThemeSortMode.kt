package viewmodels

import com.norletor.privarix.data.model.Theme

/** The theme list's order, as the sort popup offers it. */
enum class ThemeSortMode {
    NEWEST, RANDOM, POPULAR;

    /** [themes] in this order: newest first by creation time, shuffled, or as the backend ranks them. */
    fun applyTo(themes: List<Theme>): List<Theme> = when (this) {
        NEWEST -> themes.sortedByDescending { it.createdAt }
        RANDOM -> themes.shuffled()
        POPULAR -> themes
    }
}
