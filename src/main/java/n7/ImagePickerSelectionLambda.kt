/*
 * Turns a picker event into navigation. Depending on mode, it either records a click on a gallery
 * item or opens the background preview with the picked path and then sends that path back as a
 * fragment result.
 */
package n7

import app.analytics.Analytics
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavOptions
import com.norletor.privarix.R
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.imagepicker.ImagePickerFragment
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment

class ImagePickerSelectionLambda(
    val fragment: ImagePickerFragment,
    val theme: Theme,
    val mode: Int
) : (Any?) -> Unit {
    // mode 0 handles a clicked gallery item, any other mode handles the picked image path
    override fun invoke(target: Any?) {
        when (mode) {
            0 -> {
                // A target of any other type throws ClassCastException, and the same holds for the
                // String cast below.
                val clickedTheme = target as Theme
                // The selection runs inside the tracking call, so the click is logged under this
                // event name before the theme is applied.
                Analytics.trackClick(fragment, "scSelectImage_Item_CLICK", null) {
                    fragment.selectThemeWith(clickedTheme, theme)
                }
            }
            else -> {
                val path = target as String
                BrasaTraFragment.navigateToBackground(
                    fragment.navController,
                    theme.copy(thumbnailUrl = path, url = path),
                    fragment,
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(2131362645, true)
                        .build()
                )
                // The same string serves as the result key and as the bundle key, so listeners
                // read the path with that key.
                fragment.setFragmentResult("KEY_IMAGE_PICKER", bundleOf("KEY_IMAGE_PICKER" to path))
                // Passing true also pops R.id.empty itself, not only the destinations above it.
                fragment.navController?.popBackStack(R.id.empty, true)
            }
        }
    }
}
