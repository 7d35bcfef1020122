/*
 * Inflates the success screen layout and binds it, attaching the view to the parent only when
 * asked.
 */
package success

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletor.privarix.R
import com.norletor.privarix.databinding.FragmentSuccessBinding

val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSuccessBinding =

object : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSuccessBinding {

    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean): FragmentSuccessBinding {
        val view = inflater.inflate(R.layout.fragment_success, viewGroup, false)
        if (attachToRoot) {
            // When attachToRoot is true, a non-null parent is required, since !! throws otherwise.
            viewGroup!!.addView(view)
        }
        return FragmentSuccessBinding.bind(view)
    }
}
