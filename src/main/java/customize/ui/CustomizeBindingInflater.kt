/*
 * Builds the customize screen's view binding from a layout inflater, and adds the inflated root to
 * the parent only when asked.
 */
package customize.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletor.privarix.R
import com.norletor.privarix.databinding.FragmentCustomizeBinding

object CustomizeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCustomizeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentCustomizeBinding {
        // The parent supplies layout params here but is not attached, so attach alone decides the
        // addView below.
        val root = inflater.inflate(R.layout.fragment_customize, parent, false)
        if (attach) {
            parent!!.addView(root)
        }
        return FragmentCustomizeBinding.bind(root)
    }
}
