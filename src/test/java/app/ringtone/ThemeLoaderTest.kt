package app.ringtone

import app.util.AppPreferences
import backend.StandInBackend
import com.norletor.privarix.data.AppContainer
import com.norletor.privarix.data.model.Category
import common.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The theme lists that the browse screens show, loaded from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ThemeLoaderTest {
    companion object {
        // One stand-in for the whole run: the app's client is created once, on first use.
        private val backend by lazy { StandInBackend().start() }
    }

    @Before
    fun start() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        AppContainer.backendUrl = backend.baseUrl
        AppContainer.backendKey = backend.apiKey
    }

    @Test
    fun categoryListHasOnlyThatCategoryAndUnlockedThemesAreNotPremium() = runBlocking {
        val loader = AppContainer.themeLoader
        val love = Category(1, "Love", null)
        assertEquals(mapOf(1L to false, 2L to true), loader.fetchThemesByCategory(love).associate { it.id to it.isPremium })

        AppPreferences.pref_unlockedTheme = "2"
        assertEquals(false, loader.fetchThemesByCategory(love).first { it.id == 2L }.isPremium)
    }

    @Test
    fun specialCategoriesListTrendingPremiumAndLiveThemes() = runBlocking {
        val loader = AppContainer.themeLoader
        assertEquals(setOf(1L, 3L, 5L), loader.fetchThemesByCategory(Category.hotCategory).map { it.id }.toSet())
        assertEquals(setOf(2L, 3L), loader.fetchThemesByCategory(Category.vipCategory).map { it.id }.toSet())
        assertEquals(setOf(1L, 3L), loader.fetchThemesByCategory(Category.liveCategory).map { it.id }.toSet())
    }
}
