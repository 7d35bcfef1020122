package n7

import app.binding.FragmentImagePickerBinding
import app.util.LambdaDispatcher
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.imagepicker.ImagePickerFragment

/** Shows the gallery images in the picker's grid, with the inline ads among them. */
fun imageCollectBlock(binding: FragmentImagePickerBinding, fragment: ImagePickerFragment): suspend (List<Theme>) -> Unit = { images ->
    binding.recyclerView.withModels { LambdaDispatcher(18, images, fragment).invoke(this) }
}
