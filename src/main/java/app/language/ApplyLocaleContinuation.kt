package app.language

import android.os.Build
import app.util.AppPreferences
import java.util.Objects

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
        if (existingLocale != AppPreferences.language) {
            val locale = viewModel.resolveLanguage().locale
            AppPreferences.language = locale
            val localeList = Q.h_2.a(viewModel.resolveLanguage().locale)
            // Throws NullPointerException here, before either platform branch runs.
            Objects.requireNonNull(localeList)
            // API 33+: hand the tags to the system locale manager; older versions: store the
            // new locale list under the lock and apply it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val sysManager = j.m_2.b()
                if (sysManager != null) {
                    j.k.b(
                        sysManager,
                        j.j_2.a(localeList.a.a.toLanguageTags()),
                    )
                }
            } else if (localeList != j.m_2.c) {
                // This branch is skipped when the list equals the one already held.
                synchronized(j.m_2.h) {
                    j.m_2.c = localeList
                    j.m_2.a()
                }
            }
        }
    }
}
