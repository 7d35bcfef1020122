/*
 * Runs homeModelsCollector only while resumed, cancelling it below RESUMED and restarting it on
 * each resume.
 */
package app.privarix.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun resumedModelsCollector(fragment: HomeTabFragment){
    fragment.run {
        repeatOnLifecycle(Lifecycle.State.RESUMED){
            homeModelsCollector(fragment)
        }
    }
}
