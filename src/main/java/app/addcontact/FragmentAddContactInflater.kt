/*
 * Inflates the add-contact form without attaching it, adds it to the parent only when
 * attachToParent is true (the parent must then be non-null), and returns its FormBinding.
 */
package app.addcontact

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FormBinding

object FragmentAddContactInflater : (LayoutInflater, ViewGroup?, Boolean) -> FormBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FormBinding {
        val v = inflater.inflate(2131558482, parent, false)
        if (attachToParent) {
            parent!!.addView(v)
        }
        return FormBinding.bind(v)
    }
}
