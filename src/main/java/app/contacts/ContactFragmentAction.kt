/*
 * Runs as an ad-session callback: position 0 only dismisses the fragment's dialog, while any other
 * position sends the selected contact ids back under "KEY_CONTACT" and then dismisses.
 */
package app.contacts

import androidx.core.os.bundleOf
import app.epoxy.dialogController
import app.epoxy.dismiss
import app.ads.pool.AdSession
import androidx.fragment.app.setFragmentResult
import com.norletor.privarix.presentation.fragment.contact.ContactFragment

class ContactFragmentAction(private val fragment: ContactFragment, private val position: Int) :
    Function1<@ParameterName(name = "adSession") AdSession, Unit> {
    override fun invoke(adSession: AdSession) {
        when (position) {
            0 -> fragment.dialogController()?.dismiss()
            else -> {
                // Reads the current contactItems snapshot, so if nothing is selected an empty list
                // is still sent.
                val list = fragment.viewModel.contactItems.value.filter { it.isSelected }.map { it.contact.id }
                val bundle = bundleOf("KEY_CONTACT" to list)
                fragment.setFragmentResult("KEY_CONTACT", bundle)
                fragment.dialogController()?.dismiss()
            }
        }
    }
}
