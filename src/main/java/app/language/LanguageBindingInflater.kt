/*
 * Inflates the language screen layout and binds it, attaching to the parent only when asked.
 */
package app.language

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletor.privarix.R
import app.binding.LanguageFragmentBinding

object LanguageBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> LanguageFragmentBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): LanguageFragmentBinding {
        val layoutId = R.layout.fragment_language
        // Inflates detached, so addView below is the only attach point.
        val root = layoutInflater.inflate(layoutId, parent, false)

        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent!!.addView(root)
        }
        return LanguageFragmentBinding.bind(root)
    }
}
