/*
 * Crops an image whose file path arrives in the KEY_CROP argument. The cropped file's path goes
 * back to the caller as a fragment result under the same key. The image is loaded into the crop
 * view when the view is bound. The crop button starts an asynchronous crop. The completion
 * listener then either posts the result and pops this screen, or logs a failure and leaves the
 * user here.
 */
package com.norletor.privarix.presentation.fragment.crop

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import args.ArgumentDelegate
import app.epoxy.BaseFragment
import com.android.haki.ads.base.HakiAdView
import com.canhub.cropper.CropImageContract
import com.norletor.privarix.databinding.FragmentCropImageBinding
import events.logFragmentEventAndRun
import navigation.BackPressHandler
import timber.log.Timber
import java.io.File

class CropImageFragment : BaseFragment<FragmentCropImageBinding>(), BackPressHandler {

    init {
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                Timber.e("Image cropped ${result.getUriFilePath(requireContext())}")
                setFragmentResult(
                    "KEY_CROP",
                    bundleOf("KEY_CROP" to result.getUriFilePath(requireContext()))
                )
                navController?.popBackStack()
            } else {
                Timber.e("IMAGE CROP FAILED")
            }
        }
    }

    /**
     * With a null path, no image is loaded and the crop view stays empty.
     */
    private val input: String? by ArgumentDelegate("KEY_CROP", null, String::class.java)
    override val logTag: String get() = "scSelectImageEditor"
    override val preferredWidth: Int? get() = 8
    override val preferredHeight: Int? get() = 8

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCropImageBinding
        get() = FragmentCropImageBinding::inflate

    override fun onBackPressed() {
        logFragmentEventAndRun("scSelectImageEditor_BACK") { navigateBack() }
    }

    override fun onBindingViewCreated(vb: FragmentCropImageBinding) {
        // The on-screen back button goes through the activity's back dispatcher, the same route as
        // the system back key.
        vb.backButton.setOnClickListener { logEvent("scSelectImageEditor_BACK");requireActivity().onBackPressedDispatcher.onBackPressed() }

        HakiAdView.c(vb.adView, null, 7)
        vb.cropImageView.apply {
            input?.let {
                // Uri.fromFile builds a file URI, so the argument must be a local file path.
                val uri = Uri.fromFile(File(it))
                uri?.let { setImageUriAsync(it) }
            }
            // This listener is called when the croppedImageAsync call started by the crop button
            // finishes.
            setOnCropImageCompleteListener { _, result ->
                if (result.isSuccessful) {
                    Timber.e("Image cropped ${result.getUriFilePath(requireContext())}")
                    // Request key and bundle key are both "KEY_CROP". A listener on the previous
                    // screen registered under that key receives the path.
                    setFragmentResult(
                        "KEY_CROP",
                        bundleOf("KEY_CROP" to result.getUriFilePath(requireContext()))
                    )
                    // The result is set before popping, so it is waiting for the previous screen
                    // when that screen is shown again. With no nav controller, the screen stays
                    // open.
                    navController?.popBackStack()
                } else {
                    Timber.e("IMAGE CROP FAILED")
                }
            }
        }

        vb.cropButton.setOnClickListener {
            vb.cropImageView.croppedImageAsync()
        }
    }

    companion object
}
