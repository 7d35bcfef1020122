/*
 * Routes a chosen button, background or avatar to the call theme preview screen. If the entry just
 * below on the back stack is already that preview, the choice goes back as a fragment result under
 * a key named for its kind, and the stack is popped to the preview. Otherwise a fresh preview is
 * opened with a bundle from createArgs. The result is set before popping, so it is waiting when
 * the preview returns to the front. A null NavController makes every call do nothing.
 */
package app.brasatra

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.epoxy.BaseFragment
import com.norletor.privarix.R
import com.norletor.privarix.data.model.Avatar
import com.norletor.privarix.data.model.Button
import com.norletor.privarix.data.model.CallTheme
import com.norletor.privarix.data.model.Theme

/**
 * Each navigateTo function either returns the choice to the preview just below and pops back to
 * it, or opens a new preview with arguments from createArgs.
 */
open class CallThemeNavigator {

    fun navigateToButton(
        navController: NavController?,
        button: Button,
        fragment: BaseFragment<*>,
    ) {
        // This is a null-safe chain: with no controller or no previous entry the comparison is
        // false, so the else branch runs and its safe call does nothing.
        val fromPreview = navController?.previousBackStackEntry?.destination?.id == R.id.preview_fragment
        if (navController != null && fromPreview) {
            fragment.rootFragment.setFragmentResult(
                "Button",
                bundleOf("Button" to button, "KEY_IS_PREMIUM" to button.isPremium),
            )
            // Passing false keeps the preview itself on the stack and removes only the entries
            // above it.
            navController.popBackStack(R.id.preview_fragment, false)
        } else {
            navController?.navigate(
                R.id.preview_fragment, createArgs(button = button), null,
            )
        }
    }

    fun navigateToBackground(
        navController: NavController?,
        theme: Theme?,
        fragment: BaseFragment<*>,
        opts: NavOptions?,
    ) {
        val fromPreview = navController?.previousBackStackEntry?.destination?.id == R.id.preview_fragment
        if (navController != null && fromPreview) {
            fragment.rootFragment.setFragmentResult(
                "Background",
                bundleOf("Background" to theme, "KEY_IS_PREMIUM" to theme?.isPremium),
            )
            navController.popBackStack(R.id.preview_fragment, false)
        } else {
            navController?.navigate(
                R.id.preview_fragment, createArgs(theme = theme), opts,
            )
        }
    }

    fun navigateToAvatar(
        navController: NavController?,
        avatar: Avatar,
        fragment: BaseFragment<*>,
        opts: NavOptions?,
    ) {
        val fromPreview = navController?.previousBackStackEntry?.destination?.id == R.id.preview_fragment
        if (navController != null && fromPreview) {
            fragment.rootFragment.setFragmentResult("Avatar", bundleOf("Avatar" to avatar))
            navController.popBackStack(R.id.preview_fragment, false)
        } else {
            navController?.navigate(
                R.id.preview_fragment, createArgs(avatar = avatar), opts,
            )
        }
    }

    /**
     * Every bundle carries the combined theme under "Theme" and a premium flag under
     * "KEY_IS_PREMIUM". For example, a non-premium theme whose own button is premium gives true. A
     * theme passed with a premium button argument still follows the theme alone, and no arguments
     * at all give false.
     */
    fun createArgs(theme: Theme? = null, button: Button? = null, avatar: Avatar? = null): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("Theme", CallTheme.Companion.createNewTheme(theme, button, avatar))
        // A given theme decides alone, with its own button; otherwise the button does
        val isPremium = if (theme != null) {
            theme.isPremium || theme.button?.isPremium == true
        } else {
            button?.isPremium ?: false
        }
        bundle.putSerializable("KEY_IS_PREMIUM", isPremium)
        return bundle
    }
}
