package app.language

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.util.AppPreferences

/**
 * Coroutine body that pushes the user's selection into [AppPreferences] and the platform
 * per-app locale store.
 */
internal class ApplyLocaleContinuation(
    private val viewModel: LanguageViewModel,
) {
    /**
     * The update runs only when the selected locale differs from the stored one, so reopening the
     * picker without a change writes nothing.
     */
    operator fun invoke() {
        val existingLocale = viewModel.languageList.value
            .firstOrNull { it.language.locale == viewModel.selectedLocale }
            ?.language
            ?.locale

        // A selection missing from the list yields null, which never equals the stored value, so
        // the write still happens with the fallback from resolveLanguage.
        if (existingLocale != AppPreferences.pref_language) {
            val locale = viewModel.resolveLanguage().locale
            AppPreferences.pref_language = locale
            // AppCompat hands the tags to the system locale manager on API 33+, and stores and
            // applies them itself on older versions.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(locale))
        }
    }
}
