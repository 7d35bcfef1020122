/*
 * Inflates the last-page layout detached from the parent, adds it to the parent only when
 * attachToParent is true, and returns the view wrapped in its binding.
 */
package app.brasatra

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.LastPageItemBinding
import com.norletor.privarix.R

object LastPageBindingInflater : Function3<LayoutInflater, ViewGroup, Boolean, LastPageItemBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): LastPageItemBinding {
        val view = inflater.inflate(R.layout.last_page_item, parent, false)
        if (attachToParent) {
            parent.addView(view)
        }
        return LastPageItemBinding.bind(view)
    }
}
