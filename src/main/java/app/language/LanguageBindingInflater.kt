package app.language

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletor.privarix.R
import com.norletor.privarix.databinding.FragmentLanguageBinding

object LanguageBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLanguageBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentLanguageBinding {
        val layoutId = R.layout.fragment_language
        // Inflated with attachToParent false so the layout root, not the parent, reaches bind.
        val root = layoutInflater.inflate(layoutId, parent, false)

        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent!!.addView(root)
        }
        return FragmentLanguageBinding.bind(root)
    }
}
