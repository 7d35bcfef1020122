/*
 * Draws one language row, with its name, a flag loaded with Glide, and the radio button and row
 * selected from the model's flag. A tap on the row passes its LanguageModel to onClick.
 */
package com.norletor.privarix.presentation.fragment.language

import android.view.View
import androidx.annotation.Keep
import androidx.viewbinding.ViewBinding
import app.epoxy.PaddedBindingModel
import com.bumptech.glide.Glide
import com.norletor.privarix.R
import com.norletor.privarix.presentation.fragment.language.LanguageUtils.LanguageModel
import app.binding.RadioOptionBinding

@Keep
data class LanguageItemModel(
    val language: LanguageModel,
    val onClick: (LanguageModel) -> Any?,
) : PaddedBindingModel() {

    init {
        // The id is the language's own name, so each listed language gets its own stable row id.
        id(language.language.nameLocale)
    }

    override val bindMethod: (View) -> ViewBinding = RadioOptionBinding::bind

    override fun bind(binding: ViewBinding) {
        (binding as RadioOptionBinding).bind()
    }

    fun RadioOptionBinding.bind() {
        label.text = language.language.nameLocale
        root.setOnClickListener {
            onClick(language)
        }
        Glide.with(root.context).load(language.language.flagImg).into(icon)
        // The radio button and the row's selected state follow the same flag.
        button.isChecked = language.isSelected
        root.isSelected = language.isSelected
    }

    override fun getDefaultLayout(): Int {
        return R.layout.view_item_language
    }

    companion object {
        /** A tap on the row selects its language. */
        @JvmStatic
        fun onViewClicked(model: LanguageItemModel, view: View) {
            model.onClick(model.language)
        }
    }
}
