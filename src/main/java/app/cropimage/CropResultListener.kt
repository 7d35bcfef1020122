/*
 * Handles two crop outcomes for a `CropImageFragment`. A cropper activity result is logged as an
 * analytics event, which is handed a dispatcher carrying the file path. An in-view crop completion
 * is posted as the `KEY_CROP` fragment result, and then the back stack is popped to the home page.
 * Errors are printed, not rethrown.
 */
package app.cropimage

import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.util.LambdaDispatcher
import com.canhub.cropper.CropImageView
import com.canhub.cropper.CropImageView.CropResult
import com.canhub.cropper.CropImageView.OnCropImageCompleteListener
import com.norletor.privarix.R
import com.norletor.privarix.presentation.fragment.crop.CropImageFragment

class CropResultListener(private val fragment: CropImageFragment) : ActivityResultCallback<CropResult>,
    OnCropImageCompleteListener {
    override fun onActivityResult(cropResult: CropResult) {
        val fragment: Fragment = this.fragment
        val exception: Throwable? = cropResult.error
        if (exception == null) {
            try {
                val context: Context = fragment.requireContext()
                // With `false`, the path is read without the cropper's uniqueness option; a `null`
                // path is still passed on.
                val path: String? = cropResult.getUriFilePath(context, false)
                val lambdaDispatcher = LambdaDispatcher(11, fragment, path)
                // The dispatcher holds kind 11, the fragment and the path for the analytics call
                // to use.
                Analytics.logEvent(fragment, "scSelectImageEditor_Item_CLICK", null, lambdaDispatcher, 30)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            exception.printStackTrace()
        }
    }

    override fun onCropImageComplete(cropImageView: CropImageView, cropResult: CropResult) {
        val fragment: CropImageFragment = this.fragment
        // Skips the result when the fragment is no longer attached, so `requireContext`-style
        // failures and results for a gone screen are avoided.
        if (fragment.isAdded() && !fragment.isDetached()) {
            val context: Context = cropImageView.context
            // With `true`, the path is requested with the cropper's uniqueness option; a `null`
            // path sends nothing and does not navigate.
            val path: String? = cropResult.getUriFilePath(context, true)
            if (path != null) {
                val str = "KEY_CROP"
                fragment.setFragmentResult(str, bundleOf(str to path))
                val navController = fragment.navController
                if (navController != null) {
                    // `true` also pops the home page entry itself; with no nav controller the
                    // result is still set but no navigation happens.
                    navController.popBackStack(R.id.fragmentHomePage, true)
                    return
                }
            }
        }
    }

}
