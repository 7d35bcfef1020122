/*
 * Inflates the in-call screen layout and wraps it in a FragmentInCallBinding.
 */
package app.incall

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletor.privarix.R
import app.binding.FragmentInCallBinding

object InCallBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentInCallBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentInCallBinding {
        // Inflating detached and then adding the view by hand keeps the returned view the layout
        // root; attachToParent with a null parent throws at the !!.
        val view = inflater.inflate(R.layout.fragment_in_call, parent, false)
        if(attachToParent) parent!!.addView(view)
        return FragmentInCallBinding.bind(view)
    }
}
