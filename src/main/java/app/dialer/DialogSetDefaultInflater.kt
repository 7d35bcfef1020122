/*
 * Inflates the set-default dialog layout with no parent and binds it. SetDefaultDialerFragment
 * returns this as its binding inflater.
 */
package app.dialer

import android.view.LayoutInflater
import com.norletor.privarix.databinding.DialogSetDefaultBinding

object DialogSetDefaultInflater : Function1<LayoutInflater, DialogSetDefaultBinding> {
    override fun invoke(layoutInflater: LayoutInflater): DialogSetDefaultBinding =
        DialogSetDefaultBinding.bind(layoutInflater.inflate(2131558469, null, false))
}
