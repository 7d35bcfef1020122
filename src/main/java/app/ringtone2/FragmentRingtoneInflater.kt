/*
 * Inflates the ringtone fragment layout and returns its view binding, attaching the view to the
 * parent only when asked.
 */
package app.ringtone2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norletor.privarix.R
import com.norletor.privarix.databinding.FragmentRingtoneBinding

object FragmentRingtoneInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentRingtoneBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRingtoneBinding {
        // The view is inflated detached and then added by hand, so asking to attach with a null
        // parent throws.
        val view = inflater.inflate(R.layout.fragment_ringtone, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        return FragmentRingtoneBinding.bind(view)
    }
}
