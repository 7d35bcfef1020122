package app.contacts

import android.view.View
import app.binding.ViewFirstLetterBinding

/**
 * A singleton, so every model shares one bind function instance.
 */
object BindViewFunction : Function1<@ParameterName(name = "view") View, ViewFirstLetterBinding> {
    override fun invoke(view: View) = ViewFirstLetterBinding.bind(view)
}
