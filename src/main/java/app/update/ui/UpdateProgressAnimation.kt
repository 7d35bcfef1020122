/*
 * Runs a timed progress animation on the update screen. The action button stays disabled and
 * restyled while it runs, then gets new text and a new background, and onFinished is called.
 */
package app.update.ui

import android.view.View
import app.binding.UpdateMainBinding
import com.android.haki.update.HakiAppUpdateMainFragment
import kotlinx.coroutines.delay

internal suspend fun runUpdateProgressAnimation(binding: UpdateMainBinding, fragment: HakiAppUpdateMainFragment, onFinished: () -> Unit) {
    binding.progressGroup.visibility = View.VISIBLE
    binding.actionButton.isEnabled = false
    binding.actionButton.text = fragment.getString(2132017685)
    binding.actionButton.background = fragment.resources.getDrawable(2131230980, null)
    val total = 150L
    // 0..150 holds 151 steps of 100 ms, about 15 s; step 75 gives 75 / 150 * 100 = 50%.
    for (progress in 0..total) {
        binding.progressBar.progress = (progress.toFloat() / total * 100).toInt()
        delay(100L)
    }
    binding.progressBar.progress = 100
    binding.statusText.text = fragment.getString(2132017252)
    binding.actionButton.isEnabled = true
    binding.actionButton.text = fragment.getString(2132017492)
    binding.actionButton.background = fragment.resources.getDrawable(2131230979, null)
    onFinished.invoke()
}
