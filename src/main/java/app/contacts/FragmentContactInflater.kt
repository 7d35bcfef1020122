/*
 * Inflates the contact fragment layout and wraps it in FragmentContactBinding, taking the same
 * arguments as a binding's inflate function.
 */
package app.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FragmentContactBinding
import com.norletor.privarix.R

object FragmentContactInflater :
    Function3<@ParameterName(name = "inflater") LayoutInflater, @ParameterName(name = "parent") ViewGroup?, @ParameterName(name = "attachToRoot") Boolean, FragmentContactBinding> {
    override fun invoke(
        inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean
    ) = inflater.inflate(R.layout.fragment_contact, parent, false).let {
        // Inflation never attaches by itself, so the view is added here only when asked, and a
        // null parent with attachToRoot set throws.
        if (attachToRoot) parent!!.addView(it)
        FragmentContactBinding.bind(it)
    }
}
