/*
 * Turns each click on the customize screen into its action: index, fixed at construction, picks
 * the branch, and value carries the clicked item or a picked file path. Item clicks (0, 1, and any
 * other index, which the model builder sets to 11) go to Analytics.trackClick with a
 * LambdaDispatcher for the item, while see-all indexes navigate directly. Indexes 3 and 5 open the
 * gallery after registering a result listener that wraps a new CustomizeClickAction with index 10
 * or 9, so the picked path comes back here and opens the preview.
 */
package customize.ui

import androidx.navigation.NavOptions
import app.analytics.Analytics
import app.cropimage.FragmentResultHandler
import app.fragmentresult.FragmentResultBridge as FragmentResults
import app.util.LambdaDispatcher
import com.norletor.privarix.R
import com.norletor.privarix.data.model.Avatar
import com.norletor.privarix.data.model.Button
import com.norletor.privarix.data.model.Theme
import com.norletor.privarix.presentation.fragment.customize.CustomizeFragment
import com.norletor.privarix.presentation.fragment.preview.BrasaTraFragment

// Click handlers of the customize screen; [index] selects the action.
class CustomizeClickAction(
    val fragment: CustomizeFragment,
    val index: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // Index 0 expects an Avatar; any other value type throws ClassCastException.
                val avatar = value as Avatar
                Analytics.trackClick(fragment, "scCustom_AvatarItem_CLICK", null, LambdaDispatcher(14, fragment, avatar), 30)
            }

            1 -> {
                val theme = value as Theme
                Analytics.trackClick(fragment, "scCustom_BackgroundItem_CLICK", theme.track(), LambdaDispatcher(15, fragment, theme), 14)
            }

            2 -> {
                // Here and in branches 3, 4, 5, 7 and 8, a null navController skips the navigation
                // without error.
                val navController = fragment.navController
                navController?.navigate(R.id.seeAllAvatarFragment, null, null)
            }

            3 -> {
                // The listener is set before navigating, and index 10 makes the returned path open
                // the background preview.
                FragmentResults.listen(fragment, "KEY_IMAGE_PICKER", FragmentResultHandler(CustomizeClickAction(fragment, 10), fragment, 1))
                val navController = fragment.navController
                navController?.navigate(R.id.avatarGalleryFragment, null, null)
            }

            4 -> {
                val navController = fragment.navController
                navController?.navigate(R.id.seeAllThemeFragment, null, null)
            }

            5 -> {
                // Same flow as index 3, but the returned path goes to index 9 and the avatar
                // preview.
                FragmentResults.listen(fragment, "KEY_IMAGE_PICKER", FragmentResultHandler(CustomizeClickAction(fragment, 9), fragment, 1))
                val navController = fragment.navController
                navController?.navigate(R.id.avatarGalleryFragment, null, null)
            }

            6 -> {
                // With a screen below this one it goes back; otherwise the task moves to the
                // background rather than the activity finishing.
                if (fragment.navController?.previousBackStackEntry != null) {
                    fragment.navController?.popBackStack()
                } else {
                    val activity = fragment.mainActivity
                    activity?.moveTaskToBack(true)
                }
            }

            7 -> {
                val navController = fragment.navController
                navController?.navigate(R.id.seeAllButtonFragment, null, null)
            }

            8 -> {
                val navController = fragment.navController
                navController?.navigate(R.id.seeAllThemeFragment, null, null)
            }

            9 -> {
                // The path comes from the gallery. Single-top stops a second preview from
                // stacking, and popping up to seeAllAvatarFragment inclusively removes that list
                // from the back stack if it is there.
                val path = value as String
                BrasaTraFragment.navigateToAvatar(
                    fragment.navController,
                    Avatar(-1L, path),
                    fragment,
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(R.id.seeAllAvatarFragment, true)
                        .build()
                )
            }

            10 -> {
                // Same as index 9 for backgrounds: Theme.createFakeTheme wraps the path, and the
                // see-all theme screen is popped instead.
                val path = value as String
                BrasaTraFragment.navigateToBackground(
                    fragment.navController,
                    Theme.createFakeTheme(path),
                    fragment,
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(R.id.seeAllThemeFragment, true)
                        .build()
                )
            }

            else -> {
                // Reached with index 11 from the button carousel; value must be a Button.
                val button = value as Button
                Analytics.trackClick(fragment, "scCustom_BtnCallItem_CLICK", null, LambdaDispatcher(13, fragment, button), 30)
            }
        }
    }
}
