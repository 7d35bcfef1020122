/*
 * Lets the user pick an image from the device. On every resume it asks for the media-read
 * permissions that fit the running Android version. When the view is created it loads the images
 * off the main thread into the view model's scope flow. While the screen is resumed it collects
 * that flow and rebuilds the recycler list, showing the progress bar and the no-image group while
 * the list is empty.
 */
package com.norletor.privarix.presentation.fragment.imagepicker

import ads.AdViewCallback
import analytics.logFragmentEvent
import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.crop.CallbackLambda
import app.ads.pool.AdSession
import app.ads.pool.MultiActionLambda
import app.util.LambdaDispatcher
import com.norletor.privarix.data.model.Theme
import com.android.haki.ads.base.HakiAdView
import dispatch.PermissionCallback as v_2
import com.hjq.permissions.XXPermissions
import app.binding.FragmentImagePickerBinding
import imagepicker.HiltImagePickerBaseFragment
import n7.ImagePickerBindingInflater
import n7.ImagePickerViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class ImagePickerFragment : HiltImagePickerBaseFragment<FragmentImagePickerBinding>() {
    val viewModel: ImagePickerViewModel by viewModels()

    override fun onBackPressed() {
        logFragmentEvent(this, "scSelectImage_BACK", callback = CallbackLambda(this, 8))
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back to the screen asks again if access was not granted.
        // The when takes the first matching branch, newest release first; on API 34, for example,
        // the first branch wins and asks for both partial and full image access.
        XXPermissions.with(requireContext()).permission(
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                    Manifest.permission.READ_MEDIA_IMAGES
                )

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES
                )

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES
                )

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.ACCESS_MEDIA_LOCATION
                )

                else -> arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        ).request(v_2(this, 20))
    }

    override fun getScreenName(): String {
        return "scSelectImage"
    }

    override fun getToolbarVisibility(): Int? {
        return View.GONE
    }

    override fun getFooterVisibility(): Int? {
        return View.GONE
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentImagePickerBinding
        get() = ImagePickerBindingInflater

    override fun onBindingViewCreated(vb: FragmentImagePickerBinding) {
        vb.ivBack.setOnClickListener {
            onBackPressed()
        }
        HakiAdView.c(vb.flAds, AdViewCallback(3), 3)
        vb.recyclerView.setItemSpacingDp(9)
        // Launched in the view model's scope on the IO dispatcher, so the load survives a view
        // rebuild; each new view starts one more load.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.scope.value = viewModel.loadImages()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while resumed, and collectLatest drops a rebuild in progress when a
            // newer list arrives.
            viewModel.scope.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest {
                    vb.progressBar.isVisible = it.isEmpty()
                    vb.groupNoImage.isVisible = it.isEmpty()
                    vb.recyclerView.withModels { LambdaDispatcher(18, it, this@ImagePickerFragment).invoke(this) }
                }
        }
    }

    /** Opens the crop screen for the clicked image; the cropped image then opens [theme]'s preview. */
    fun selectThemeWith(clicked: Theme, theme: Theme) {
        MultiActionLambda(this, clicked, theme, 5).invoke(AdSession())
    }
}
