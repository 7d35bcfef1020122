package com.norletor.privarix.presentation.fragment.language

import androidx.annotation.Keep

object LanguageUtils {
    @Keep
    data class Language(
        val name: String,
        val nameLocale: String,
        val flagImg: Int,
        val locale: String
    )

    /**
     * isSelected is part of equality, so selected and unselected copies of one language compare
     * unequal.
     */
    @Keep
    data class LanguageModel(
        val language: Language,
        val isSelected: Boolean = false
    )
}
