/*
 * Runs ButtonStateJob only while the fragment is resumed, cancelling its collection on pause and
 * restarting it on each resume.
 */
package app.brasatra

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment

class ResumeButtonStateLauncher(private val fragment: BrasaTraFragment) {

    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ButtonStateJob(fragment)()
        }
    }
}
