package app.util

import app.basket.BasketPreferences
import app.prefs.BooleanPreference
import app.prefs.IntPreference
import app.prefs.StringPreference
import app.prefs.TypedPreference
import com.norletor.privarix.data.model.remote.HomeSortData

/**
 * Values are looked up by these key strings, so renaming a key stops reading what was saved under
 * the old one.
 */
object AppPreferences : BasketPreferences("haki-configs") {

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

    /**
     * Parses the stored comma-separated ids, so "3,17" gives [3, 17]. The empty default
     * short-circuits to an empty list because splitting it would yield one blank item. A blank or
     * non-numeric item throws NumberFormatException.
     */
    fun getUnlockedButtonIdsList(): List<Long> {
        val data = pref_unlockedButton
        return if (data.isEmpty()) emptyList() else data.split(",").map { it.toLong() }
    }

    var pref_unlockedTheme by unlockedThemeIdsPref

    /**
     * Same format and failure rules as the button id list.
     */
    fun getUnlockedThemeIdsList(): List<Long> {
        val data = pref_unlockedTheme
        return if (data.isEmpty()) emptyList() else data.split(",").map { it.toLong() }
    }

}
