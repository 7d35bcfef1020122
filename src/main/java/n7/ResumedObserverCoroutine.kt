/*
 * Runs the image loading each time the fragment reaches RESUMED and cancels it when the fragment
 * drops below that state.
 */
package n7

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentImagePickerBinding
import com.norletor.privarix.presentation.fragment.imagepicker.ImagePickerFragment

suspend fun ImagePickerFragment.setUpView(binding: FragmentImagePickerBinding) {
    // The call suspends until the lifecycle is destroyed and restarts the block on every return to
    // RESUMED.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        loadImages(binding = binding)
    }
}
