package app.language

import android.content.Context
import androidx.lifecycle.ViewModel
import com.norletor.privarix.presentation.fragment.language.LanguageUtils
import app.util.AppPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the language list + currently selected locale code for the picker flow.
 */
class LanguageViewModel : ViewModel() {
    val languageList: MutableStateFlow<List<LanguageUtils.LanguageModel>> =
        MutableStateFlow(emptyList())

    /**
     * Starts from the saved preference, so an untouched picker resolves to the current language.
     */
    var selectedLocale: String = AppPreferences.pref_language

    /** Fills [languageList] from the supported languages, the selected locale marked. */
    fun createLanguageModelList(context: Context) {
        languageList.value = LanguageUtils.languageList.map {
            LanguageUtils.LanguageModel(it, it.locale == selectedLocale)
        }
    }

    /**
     * Fallback order is the selected entry, then the saved locale, then the first entry. It throws
     * if that list is empty.
     */
    fun resolveLanguage(): LanguageUtils.Language = languageList.value
        .firstOrNull { it.language.locale == selectedLocale }
        ?.language
        ?: LanguageUtils.languageList
            .firstOrNull { it.locale == AppPreferences.pref_language }
        ?: LanguageUtils.languageList[0]
}
