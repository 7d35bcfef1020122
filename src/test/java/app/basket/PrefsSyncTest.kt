/*
 * Publishes remote-config values and checks that each lands in AppPreferences' stored file with
 * its own type, while unknown keys are dropped. The copy happens off the test thread, so the test
 * polls and then waits before it asserts.
 */
package app.basket

import app.analytics.AdManager
import app.util.AppPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norletor.privarix.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A remote config update is copied into AppPreferences' file with the type of each preference. */
@RunWith(RobolectricTestRunner::class)
class PrefsSyncTest {
    @After
    fun tearDown() = FirebaseRemoteConfig.testValues.clear()

    @Test
    fun publishedConfigValuesAreSyncedIntoPrefsWithTheirTypes() {
        TestBackend.use()
        AppPreferences.pref_isFirstTime = false
        AdManager.isInitialized()
        FirebaseRemoteConfig.getInstance().publish(mapOf("pref_spanCount" to "4", "pref_isVibrate" to "false", "unknown_key" to "x"))
        val stored = AppPreferences.prefs.value
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 20 ms until pref_isVibrate appears or 5 s pass. The extra 200 ms lets the
        // other keys from the same publish be written.
        while (stored.all["pref_isVibrate"] == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(200)

        assertEquals(4, stored.all["pref_spanCount"])
        assertEquals(false, stored.all["pref_isVibrate"])
        assertEquals(null, stored.all["unknown_key"])
        // With the remote values cleared, pref_spanCount still reads 4, so the value comes from
        // the stored file and not from remote config.
        FirebaseRemoteConfig.testValues.clear()
        assertEquals(4, AppPreferences.pref_spanCount)
    }
}
