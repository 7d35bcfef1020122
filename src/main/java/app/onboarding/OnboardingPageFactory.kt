/*
 * Lets the generated onboarding binding stand wherever a (LayoutInflater, ViewGroup?, Boolean)
 * inflate function is expected.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.OnboardingBinding

/** Inflates the onboarding screen and binds it. */
object OnboardingPageFactory : (LayoutInflater, ViewGroup?, Boolean) -> OnboardingBinding {
    /**
     * With attachToParent true, the inflated root is added to parent.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OnboardingBinding =
        OnboardingBinding.inflate(inflater, parent, attachToParent)
}
