/*
 * Holds the fixed list of languages the app offers and the two types that describe them: a
 * language, and a language paired with whether it is chosen.
 */
package com.norletor.privarix.presentation.fragment.language

import androidx.annotation.Keep
import com.norletor.privarix.R

object LanguageUtils {
    /** The languages the app offers, each with its flag and locale tag. */
    val languageList: List<Language> = listOf(
        Language("English", "English", R.drawable.flag_en, "en"),
        Language("Spanish", "Español", R.drawable.flag_es, "es"),
        Language("French", "Français", R.drawable.flag_fr, "fr"),
        Language("German", "Deutsch", R.drawable.flag_de, "de"),
        Language("Portuguese", "Português", R.drawable.flag_pt, "pt"),
        Language("Hindi", "हिन्दी", R.drawable.flag_hi, "hi"),
    )

    @Keep
    data class Language(
        val name: String,
        val nameLocale: String,
        val flagImg: Int,
        val locale: String
    )

    /**
     * isSelected defaults to false, so a model built from a bare Language shows unselected.
     */
    @Keep
    data class LanguageModel(
        val language: Language,
        val isSelected: Boolean = false
    )
}
