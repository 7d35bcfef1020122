/*
 * Inflates fragment_home and wraps it in FragmentHomeBinding for a fragment's bindingInflater.
 */
package app.privarix.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletor.privarix.R
import app.binding.FragmentHomeBinding

object HomeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): FragmentHomeBinding {
        val view = inflater.inflate(R.layout.fragment_home, parent, false)
        if (attach) {
            // A null parent with attach true throws at the !! before any binding happens.
            parent!!.addView(view)
        }
        val bind = FragmentHomeBinding.bind(view)
        return bind
    }
}
