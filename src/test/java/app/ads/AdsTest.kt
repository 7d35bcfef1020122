/*
 * Checks the ad manager through the app's start by counting hk_ad_request analytics events per
 * placement. Setup points the app at TestBackend, marks the launch as a returning one and clears
 * recorded events. Teardown resets remote-config values, testFills and ignored screens so that one
 * test's state does not reach the next. Ads are either created and loaded directly through load,
 * or shown by starting MainActivity and settling the looper.
 */
package app.ads

import com.norletor.privarix.settle
import adfactory.NetworkAd
import app.ads.interceptor.AdFrequencyInterceptor
import app.ads.pool.AdListener
import app.ads.pool.AdRequest
import app.util.AppPreferences
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.EmptyAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norletor.privarix.MainActivity
import com.norletor.privarix.R
import com.norletor.privarix.TestBackend
import com.norletor.privarix.installManifestProviders
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.analytics.AdManager as Ads

/** Ads and consent, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val events get() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events
    /**
     * Counts only request events whose placement parameter matches, so other placements and other
     * event names are ignored.
     */
    private fun requests(placement: String) = events.count { it.first == "hk_ad_request" && it.second?.getString("placement") == placement }

    @Before
    fun setUp() {
        TestBackend.use()
        // Sets the launch to not be the first one, so start() takes the returning path rather than
        // the first-launch one.
        AppPreferences.pref_isFirstTime = false
        events.clear()
    }

    @After
    fun tearDown() {
        FirebaseRemoteConfig.testValues.clear()
        NetworkAd.testFills = 0
        Ads.instance.appOpenManager.ignoredActivities.clear()
    }

    /**
     * Each of the ten settle rounds idles the looper for 300 ms and then sleeps 100 ms of real
     * time, so the start can finish.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        settle(10)
    }

    /**
     * Uses a 30-second request timeout and an empty listener, and the trailing lambda ignores the
     * result, so the tests read outcomes only from events.
     */
    private fun load(placement: String, type: AdType) =
        Ads.createAd(placement, type).load(null, AdRequest(null, 30_000L), object : AdListener {}) {}

    @Test
    fun placementDisabledByRemoteConfigYieldsNoAdRequest() {
        // With enable set to false for this placement, createAd must return a PlacementDisabled
        // ad, and loading that ad must log no request.
        FirebaseRemoteConfig.testValues["scTest_Banner"] = """{"id":"scTest_Banner","adType":"BANNER","enable":false}"""
        val ad = Ads.createAd("scTest_Banner", AdType.BANNER)
        assertTrue(ad.toString(), ad is EmptyAd.PlacementDisabled)
        load("scTest_Banner", AdType.BANNER)
        assertEquals(0, requests("scTest_Banner"))
    }

    @Test
    fun frequencyCapHoldsBackASecondInterstitial() {
        start()
        // Clears what the start logged, so only the two loads below are counted.
        events.clear()
        // A last interstitial time of 0 puts the first load outside any cap window. With testFills
        // at 1, the second load, made right after, must be held back, so the count is 1.
        AdFrequencyInterceptor.lastInterstitialTime = 0L
        NetworkAd.testFills = 1
        load("scTest_Inter", AdType.INTERSTITIAL)
        load("scTest_Inter", AdType.INTERSTITIAL)
        assertEquals(1, requests("scTest_Inter"))
    }

    /** From the start as the OS makes it (the manifest's providers first): App Open on each return to the foreground, except on an ignored screen. */
    @Test
    fun appOpenShowsOnReturnToTheForegroundExceptOnAnIgnoredScreen() {
        installManifestProviders()
        val app = start()
        val returnToTheForeground = {
            app.pause().stop()
            settle(5)
            app.start().resume()
            settle(2)
        }
        // Taken as a baseline, because the start itself may already have logged App Open requests.
        val shown = requests("scAppOpen_Return")
        returnToTheForeground()
        assertEquals(shown + 1, requests("scAppOpen_Return"))

        // The ignore list holds navigation destination ids, so the current destination must be
        // home before its id is added. After that, a return adds no request and the count stays at
        // shown + 1.
        assertEquals(R.id.homeFragment, app.get().navController.currentDestination!!.id)
        Ads.instance.appOpenManager.ignoredActivities.add(R.id.homeFragment)
        returnToTheForeground()
        assertEquals(shown + 1, requests("scAppOpen_Return"))
    }

    @Test
    fun consentIsRequestedBeforeTheSplashAdAndItsStatusKept() {
        start()
        val consent = events.filter { it.first == "hk_consent_gdpr" }
        // The list must hold exactly one consent event, with Request_Success as its value, and the
        // SDK must keep the resulting GDPRStatus.
        assertEquals(listOf("Request_Success"), consent.map { it.second?.getString("custom_value_01") })
        assertEquals(GDPRStatus(true, null), sdk.AdsSdk.getInstance().sdkManager.gdprStatus)
    }
}
