/*
 * Inflates fragment_splash and binds it, adding the view to the parent itself when asked.
 */
package splash

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletor.privarix.R
import databinding.FragmentSplashBinding

object SplashBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSplashBinding {
    /**
     * A null parent with attachToParent set throws NullPointerException.
     */
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentSplashBinding = FragmentSplashBinding.bind(
        inflater.inflate(R.layout.fragment_splash, parent, false)
            .also { if (attachToParent) parent!!.addView(it) }
    )
}
