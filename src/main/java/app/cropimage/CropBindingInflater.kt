/*
 * Inflates the crop-image layout and wraps it in its generated binding, following the usual
 * binding `inflate` contract.
 */
package app.cropimage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norletor.privarix.R
import com.norletor.privarix.databinding.FragmentCropImageBinding

/** Reference to FragmentCropImageBinding.inflate, usable as a three-argument function. */
object CropBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCropImageBinding {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): FragmentCropImageBinding {
        // Inflates without attaching so that `attach` alone decides whether the view is added.
        val inf: View = inflater.inflate(R.layout.fragment_crop_image, group, false)
        if (attach) {
            // `group!!` throws if `attach` is true and no parent is given.
            group!!.addView(inf)
        }
        return FragmentCropImageBinding.bind(inf)
    }
}
