package app.util

import common.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The stored preferences the rating dialog and the unlocked-theme rule rest on. */
@RunWith(RobolectricTestRunner::class)
class AppPreferencesTest {
    @Test
    fun aWriteIsReadBackAtOnceAndStoredUnderItsKey() {
        AppContextHolder.context = RuntimeEnvironment.getApplication()
        AppPreferences.pref_rateCount = AppPreferences.pref_rateCount + 1
        AppPreferences.pref_rateCount = AppPreferences.pref_rateCount + 1
        assertEquals(2, AppPreferences.pref_rateCount)
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences("haki-configs", 0)
        assertEquals(2, stored.getInt("key_rateCount", 0))

        AppPreferences.pref_unlockedTheme = "3,17"
        assertEquals(listOf(3L, 17L), AppPreferences.getUnlockedThemeIdsList())
    }
}
