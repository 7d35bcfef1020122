package app.language

import android.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.databinding.FragmentLanguageBinding
import com.norletor.privarix.presentation.fragment.language.LanguageFragment
import util.setGradientText

suspend fun LanguageFragment.collectStartedLanguageState(
    binding: FragmentLanguageBinding
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Collection runs only while STARTED and starts again on each return to STARTED.
        viewModel.languageList.collect { languages ->
            binding.languageRecycler.post {
                languageAdapter.submitList(languages)
            }

            val hasSelection = languages.any { lang ->
                lang.isSelected
            }

            binding.tvSave.apply {
                // The save button reflects whether any language is selected.
                setGradientText(binding.tvSave, hasSelection)

                // Full white when selected, otherwise white at 0x73 alpha, about 45% (115 of 255).
                setTextColor(
                    if (hasSelection) {
                        Color.parseColor("#FFFFFF")
                    } else {
                        Color.parseColor("#73FFFFFF")
                    }
                )
            }
        }
    }
}
