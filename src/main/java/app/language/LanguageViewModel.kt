package app.language

import androidx.lifecycle.f0_2
import com.norletor.privarix.presentation.fragment.language.LanguageUtils
import app.util.AppPreferences

/**
 * Holds the language list + currently selected locale code for the picker flow.
 */
internal class LanguageViewModel : f0_2() {
    val languageList: app.flowutil.K<List<LanguageUtils.LanguageModel>> =
        app.flowutil.G_2.a(N9.t_2.a)

    /**
     * Starts from the saved preference, so an untouched picker resolves to the current language.
     */
    var selectedLocale: String = AppPreferences.language

    /**
     * Fallback order is the selected entry, then the saved locale, then the first entry. It throws
     * if that list is empty.
     */
    fun resolveLanguage(): LanguageUtils.Language = languageList.value
        .firstOrNull { it.language.locale == selectedLocale }
        ?.language
        ?: CallUiState.languageList
            .firstOrNull { it.locale == AppPreferences.language }
        ?: CallUiState.languageList[0]
}
