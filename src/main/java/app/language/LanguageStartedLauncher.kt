/*
 * Runs observeLanguages each time the fragment reaches STARTED, cancelling it whenever it drops
 * below.
 */
package app.language

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.presentation.fragment.language.LanguageFragment

suspend fun LanguageFragment.startLanguageCollection() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeLanguages()
    }
}
