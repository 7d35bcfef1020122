/*
 * Supplies the bindMethod for ContactFirstLetterGroup by binding an existing view to
 * TextOnlyBinding.
 */
package app.contacts

import android.view.View
import app.binding.TextOnlyBinding

object BindViewFunction : Function1<@ParameterName(name = "view") View, TextOnlyBinding> {
    override fun invoke(view: View) = TextOnlyBinding.bind(view)
}
