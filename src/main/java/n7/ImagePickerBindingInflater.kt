/*
 * Inflates the image picker layout and wraps the resulting view in its binding, following the
 * usual inflate(inflater, parent, attach) contract.
 */
package n7

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FragmentImagePickerBinding
import com.norletor.privarix.R

object ImagePickerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentImagePickerBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentImagePickerBinding {
        // Passing false keeps the inflated layout as the returned root, so bind receives the
        // layout rather than the container.
        val view = inflater.inflate(
            R.layout.fragment_image_picker,
            container,
            false
        )
        if (attachToParent) {
            // A null container with attachToParent set to true throws here.
            container!!.addView(view)
        }
        return FragmentImagePickerBinding.bind(view)
    }
}
