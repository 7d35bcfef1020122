/*
 * Rebuilds the fragment's theme list each time hotThemes emits, but only while the fragment is
 * resumed. start suspends until the lifecycle is destroyed, so it must be called from a coroutine.
 */
package app.theme

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.models.ThemeModelsBuilder
import com.norletor.privarix.presentation.fragment.theme.MyThemeFragment
import kotlinx.coroutines.flow.collectLatest

class MyThemeStarter(private val fragment: MyThemeFragment) {
    suspend fun start() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // collectLatest cancels an unfinished rebuild when a newer value arrives; the emitted
            // value is ignored and the list is read from themeListState.
            fragment.themeViewModel.hotThemes.collectLatest {
                val recyclerView = fragment.recyclerView
                // Without a view this emission is skipped, and the next one tries again.
                if (recyclerView != null) {
                    val themes = fragment.themeViewModel.themeListState.themes.value
                    recyclerView.setItemSpacingDp(12)
                    recyclerView.withModels(ThemeModelsBuilder(5, fragment, themes))
                }
            }
        }
    }
}
