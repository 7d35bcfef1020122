/*
 * While the fragment is at least STARTED, collects the view model's language list. For each
 * emission it posts a rebuild of the recycler view's models to the view's message queue. It also
 * styles the next button by whether any language is selected. Collection stops when the fragment
 * falls below STARTED and starts again when it returns.
 */
package app.language

import android.graphics.Color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.LanguageFragmentBinding
import com.norletor.privarix.presentation.fragment.language.LanguageFragment
import app.ads.pool.MultiActionLambda
import app.util.setGradientText

suspend fun LanguageFragment.collectStartedLanguageState(
    binding: LanguageFragmentBinding
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.languageList.collect { languages ->
            binding.recyclerView.post {
                binding.recyclerView.withModels {
                    MultiActionLambda(languages, this@collectStartedLanguageState, binding, 6).invoke(this)
                }
            }

            val hasSelection = languages.any { lang ->
                lang.isSelected
            }

            binding.btnNext.apply {
                setGradientText(hasSelection)

                // #73FFFFFF is white with partial alpha, so the button text is dimmed when nothing
                // is selected.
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
