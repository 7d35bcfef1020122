package app.onboarding

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import com.norletor.privarix.R
import com.norletor.privarix.presentation.fragment.onboarding.OnboardingFragment

/**
 * Runs once the get-started click is logged: kind 0 from the full-screen onboarding's start
 * button, 1 from the last page of the short one. Both end the onboarding and go on to the
 * language choice of the first launch, which takes the splash flow's KEY_LAUNCHED_FROM_SPLASH.
 */
class OnboardingActions(private val fragment: OnboardingFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(session: Any?) {
        val navController = fragment.navController ?: return
        navController.navigate(
            R.id.languageFragment,
            bundleOf("KEY_LAUNCHED_FROM_SPLASH" to true),
            NavOptions.Builder().setPopUpTo(R.id.referenceActivity, true).build(),
        )
    }
}
