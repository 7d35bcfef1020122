/*
 * Holds the app's settings in a BasketPreferences store named "haki-configs". Each private
 * preference object pairs a key with a default, and a public var delegates to it through
 * provideDelegate, so reading or assigning the var goes through that object. Unlocked theme and
 * button ids are kept as one comma-joined string and converted to and from List<Long> by the
 * helper functions and list properties. The remaining members are aliases that expose the same
 * values under other names, plus propertyDelegates, an array of the delegated properties.
 */
package app.util

import app.basket.BasketPreferences
import app.basket.provideDelegate
import app.prefs.BooleanPreference
import app.prefs.IntPreference
import app.prefs.StringPreference
import app.prefs.TypedPreference
import com.norletor.privarix.data.model.remote.HomeSortData
import kotlin.reflect.KProperty

object AppPreferences : BasketPreferences("haki-configs") {

    /**
     * A default is what reads return when no value is stored; both unlocked-id preferences default
     * to an empty string, which the list readers turn into an empty list.
     */
    private val isFirstTimePref = BooleanPreference("pref_isFirstTime", true)
    private val languagePref = StringPreference("pref_language", "en")
    private val onboardingFullScreenPref = BooleanPreference("pref_onboardingFullScreen", true)
    private val isRegisterTopicPref = BooleanPreference("isRegisterTopic", false)
    private val flashOnPref = BooleanPreference("pref_isFlashOn", false)
    private val vibratePref = BooleanPreference("pref_isVibrate", true)
    private val previewShowSwipeUpPref = BooleanPreference("pref_previewShowSwipeUp", true)
    private val unlockedThemeIdsPref = TypedPreference("pref_unlockedTheme", "")
    private val unlockedButtonIdsPref = TypedPreference("pref_unlockedButton", "")
    private val rateCountPref = IntPreference("key_rateCount", 0)
    private val hasRatedPref = BooleanPreference("key_hasRated", false)
    /**
     * Three columns by default; columnCount and getSpanCount both read this value.
     */
    private val spanCountPref = IntPreference("pref_spanCount", 3)
    private val firstAdInListPref = IntPreference("pref_firstAdInList", 2)
    private val adInListPref = IntPreference("pref_AdInListInterval", 25)
    private val adAfterRowPref = IntPreference("pref_AdAfterRowInterval", 5)
    private val homeSortDataPref = TypedPreference(
        "pref_homeSort",
        HomeSortData(),
    )

    var pref_isFirstTime by isFirstTimePref

    var pref_language by languagePref

    var pref_onboardingFullScreen by onboardingFullScreenPref

    var isRegisterTopic by isRegisterTopicPref

    var pref_isFlashOn by flashOnPref

    var pref_isVibrate by vibratePref

    var pref_previewShowSwipeUp by previewShowSwipeUpPref

    var pref_rateCount by rateCountPref

    var pref_hasRated by hasRatedPref

    var pref_spanCount by spanCountPref

    var pref_firstAdInList by firstAdInListPref

    var pref_AdInListInterval by adInListPref

    var pref_AdAfterRowInterval by adAfterRowPref

    var pref_homeSort by homeSortDataPref

    var pref_unlockedButton by unlockedButtonIdsPref

    fun getUnlockedButtonIdsList(): List<Long> {
        val data = pref_unlockedButton
        // An empty string returns an empty list without splitting, since splitting it would yield
        // one empty token that toLong rejects; "3,7" gives [3, 7]. A non-numeric token makes
        // toLong throw.
        return if (data.isEmpty()) emptyList() else data.split(",").map { it.toLong() }
    }

    var pref_unlockedTheme by unlockedThemeIdsPref

    fun getUnlockedThemeIdsList(): List<Long> {
        val data = pref_unlockedTheme
        // Same parsing as getUnlockedButtonIdsList, applied to the theme string.
        return if (data.isEmpty()) emptyList() else data.split(",").map { it.toLong() }
    }

    /** The object itself, for callers that read the preferences through an instance. */
    val instance: AppPreferences get() = this

    /** Whether the preview shows the swipe-up hint. */
    val showSwipeUp: Boolean get() = pref_previewShowSwipeUp

    /** The flash setting (pref_isFlashOn) under the names the preview reads and toggles. */
    var isFlashEnabled: Boolean
        get() = pref_isFlashOn
        set(value) { pref_isFlashOn = value }

    /**
     * Read-only alias of pref_isFlashOn; isFlashEnabled is the writable form.
     */
    val isFlashOn: Boolean get() = pref_isFlashOn

    val isVibrate: Boolean get() = pref_isVibrate

    /** Grid columns of the theme lists. */
    val columnCount: Int get() = pref_spanCount

    /**
     * Same value as columnCount, in function form.
     */
    fun getSpanCount(): Int = pref_spanCount

    /** An ad row after every this many theme rows. */
    val adRowInterval: Int get() = pref_AdAfterRowInterval

    /** The remote home ordering: trending ids and category ids. */
    val homeSortPref: HomeSortData get() = pref_homeSort

    /** The unlocked ids as lists; setting one stores it comma-joined. */
    var unlockedThemeIds: List<Long>
        get() = getUnlockedThemeIdsList()
        set(value) { pref_unlockedTheme = value.joinToString(",") }

    /**
     * Setting [4, 9] stores "4,9"; setting an empty list stores an empty string, which reads back
     * as an empty list.
     */
    var unlockedButtonIds: List<Long>
        get() = getUnlockedButtonIdsList()
        set(value) { pref_unlockedButton = value.joinToString(",") }

    /**
     * These return the preference objects themselves, not their current values.
     */
    val unlockedThemePref: TypedPreference<String> get() = unlockedThemeIdsPref

    val unlockedButtonPref: TypedPreference<String> get() = unlockedButtonIdsPref

    /** The delegated properties in declaration order (7 = unlocked themes, 8 = unlocked buttons). */
    val propertyDelegates: Array<KProperty<*>> = arrayOf(
        ::pref_isFirstTime, ::pref_language, ::pref_onboardingFullScreen, ::isRegisterTopic,
        ::pref_isFlashOn, ::pref_isVibrate, ::pref_previewShowSwipeUp, ::pref_unlockedTheme,
        ::pref_unlockedButton, ::pref_rateCount, ::pref_hasRated, ::pref_spanCount,
        ::pref_firstAdInList, ::pref_AdInListInterval, ::pref_AdAfterRowInterval, ::pref_homeSort,
    )
}
