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
        // The file is opened once per process (here: by whichever test came first), so the count
        // is taken relative to what is stored and read back from that same file.
        val before = AppPreferences.pref_rateCount
        AppPreferences.pref_rateCount = AppPreferences.pref_rateCount + 1
        AppPreferences.pref_rateCount = AppPreferences.pref_rateCount + 1
        assertEquals(before + 2, AppPreferences.pref_rateCount)
        val stored = AppPreferences.prefs.value
        assertEquals("haki-configs", AppPreferences.fileName)
        assertEquals(before + 2, stored.getInt("key_rateCount", 0))

        AppPreferences.pref_unlockedTheme = "3,17"
        assertEquals(listOf(3L, 17L), AppPreferences.getUnlockedThemeIdsList())
    }
}
