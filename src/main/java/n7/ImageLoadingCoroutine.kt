/*
 * Collects the view model's image list flow, running the block built by imageCollectBlock for each
 * list.
 */
package n7

import app.binding.FragmentImagePickerBinding
import com.norletor.privarix.presentation.fragment.imagepicker.ImagePickerFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun ImagePickerFragment.loadImages(binding: FragmentImagePickerBinding) {
    // collectLatest cancels an unfinished block when a newer list arrives, and it never returns
    // because a StateFlow never completes.
    viewModel.scope.collectLatest(imageCollectBlock(binding = binding, fragment = this@loadImages))
}
