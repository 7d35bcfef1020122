/*
 * Runs a SettingStateSync block each time the fragment reaches RESUMED; repeatOnLifecycle cancels
 * it when the lifecycle drops below that state.
 */
package app.setting

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.norletor.privarix.presentation.fragment.setting.SettingFragment

import kotlinx.coroutines.CoroutineScope

class SettingResumeCollector(
    private val fragment: SettingFragment,
) {
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, SettingStateSync(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
