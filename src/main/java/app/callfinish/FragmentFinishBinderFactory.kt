/*
 * Inflates fragment_finish and binds it, in the same (inflater, parent, attach) shape as a
 * generated binding's inflate method.
 */
package app.callfinish

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletor.privarix.databinding.FragmentFinishBinding

object FragmentFinishBinderFactory : (
    LayoutInflater, ViewGroup?, Boolean
) -> FragmentFinishBinding {
    override fun invoke(
        inflater: LayoutInflater, p: ViewGroup?, attachToParent: Boolean
    ): FragmentFinishBinding {
        val view = inflater.inflate(app.call.R.layout.fragment_finish, p, false)
        // Attaching needs a non-null parent: passing true with a null parent throws at the !!
        // operator.
        if (attachToParent) p!!.addView(view)
        return FragmentFinishBinding.bind(view)
    }
}
