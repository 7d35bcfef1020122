package app.cropimage

import L3.v_2
import L3.y_2
import Zb.d_2
import android.content.Context
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.navigation.FragmentResults
import app.util.LambdaDispatcher
import com.canhub.cropper.CropImageView
import com.norletor.privarix.R
import com.norletor.privarix.presentation.fragment.crop.CropImageFragment

class CropResultListener(private val fragment: CropImageFragment) : g.b_2<v_2>, y_2 {
    override fun k(cropResult: v_2) {
        val fragment: Fragment = this.fragment
        val exception: Throwable? = cropResult.c
        // A failed crop is only printed; nothing is logged or navigated.
        if (exception == null) {
            try {
                val context: Context = fragment.requireContext()
                val path: String? = cropResult.a(context, false)
                val lambdaDispatcher = LambdaDispatcher(11, fragment, path)
                Analytics.logEvent(fragment, "scSelectImageEditor_Item_CLICK", null, lambdaDispatcher, 30)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            exception.printStackTrace()
        }
    }

    override fun a(cropImageView: CropImageView, cropResult: v_2) {
        val fragment: CropImageFragment = this.fragment
        // Context and navigation are used only while the fragment is attached, since the result
        // can arrive after it is gone.
        if (fragment.isAdded() && !fragment.isDetached()) {
            val context: Context = cropImageView.context
            val path: String? = cropResult.a(context, true)
            // With no path, or no nav controller, no result-driven navigation happens.
            if (path != null) {
                val str = "KEY_CROP"
                FragmentResults.setResult(d_2.f(Pair(str, path)), fragment, str)
                val navController = fragment.getNavController()
                if (navController != null) {
                    navController.s(R.id.fragmentHomePage, true)
                    return
                }
            }
        }
    }

}
