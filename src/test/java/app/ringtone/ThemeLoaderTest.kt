/*
 * Loads theme lists through AppContainer.themeLoader against TestBackend's data and checks which
 * theme ids each category yields. The first test also checks that an id stored in
 * pref_unlockedTheme makes a premium theme come back with isPremium false on the next fetch.
 */
package app.ringtone

import app.util.AppPreferences
import com.norletor.privarix.TestBackend
import com.norletor.privarix.data.AppContainer
import com.norletor.privarix.data.model.Category
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The theme lists that the browse screens show, loaded from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ThemeLoaderTest {
    @Before
    fun start() = TestBackend.use()

    @Test
    fun categoryListHasOnlyThatCategoryAndUnlockedThemesAreNotPremium() = runBlocking {
        val loader = AppContainer.themeLoader
        val love = Category(1, "Love", null)
        // Love holds themes 1 and 2, and only theme 2 is premium while nothing is unlocked.
        assertEquals(mapOf(1L to false, 2L to true), loader.fetchThemesByCategory(love).associate { it.id to it.isPremium })

        // The preference holds a comma-separated id list (see AppPreferencesTest); here it holds
        // only theme 2.
        AppPreferences.pref_unlockedTheme = "2"
        assertEquals(false, loader.fetchThemesByCategory(love).first { it.id == 2L }.isPremium)
    }

    @Test
    fun specialCategoriesListTrendingPremiumAndLiveThemes() = runBlocking {
        val loader = AppContainer.themeLoader
        // Compared as sets, so the order in which the loader returns themes does not matter.
        assertEquals(setOf(1L, 3L, 5L), loader.fetchThemesByCategory(Category.hotCategory).map { it.id }.toSet())
        assertEquals(setOf(2L, 3L), loader.fetchThemesByCategory(Category.vipCategory).map { it.id }.toSet())
        assertEquals(setOf(1L, 3L), loader.fetchThemesByCategory(Category.liveCategory).map { it.id }.toSet())
    }
}
