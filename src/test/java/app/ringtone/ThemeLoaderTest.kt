package app.ringtone

import app.util.AppPreferences
import backend.StandInBackend
import com.norletor.privarix.data.AppContainer
import com.norletor.privarix.data.model.Category
import common.AppContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The theme lists that the browse screens show, loaded from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ThemeLoaderTest {
    private val backend = StandInBackend()

    @Before
    fun start() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        backend.start()
        AppContainer.backendUrl = backend.baseUrl
        AppContainer.backendKey = backend.apiKey
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun categoryListHasOnlyThatCategoryAndUnlockedThemesAreNotPremium() = runBlocking {
        val loader = AppContainer.themeLoader
        val love = Category(1, "Love", null)
        assertEquals(mapOf(1L to false, 2L to true), loader.fetchThemesByCategory(love).associate { it.id to it.isPremium })

        AppPreferences.pref_unlockedTheme = "2"
        assertEquals(false, loader.fetchThemesByCategory(love).first { it.id == 2L }.isPremium)
    }
}
