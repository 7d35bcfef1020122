/*
 * Shows a looked-up call record, or the lack of one, on the call-finish screen. Name, number and
 * the add-contact icon go in the fragment's own binding, while the recent header, divider and
 * photo go in the passed FragmentFinishBinding. observeSelectedContact calls it once for each
 * selectedContact value.
 */
package app.callfinish

import com.bumptech.glide.Glide
import app.contacts.model.CallRecord
import app.util.setVisibleOrGone
import com.norletor.privarix.databinding.FragmentFinishBinding
import com.norletor.privarix.presentation.fragment.finish.CallFinishFragment

internal suspend fun CallFinishFragment.bindContact(finishBinding: FragmentFinishBinding, e: CallRecord?) {
        binding?.apply {
            tvContactName.text = e?.name ?: getString(app.calllog.R.string.unknown)
            tvPhoneNumber.text = getPhoneNumber()
            // The add-contact icon shows only when no record matched, which is the reverse of the
            // recent header and divider below.
            ivAddContact.setVisibleOrGone(e == null)
        }
        finishBinding.tvRecent.setVisibleOrGone(e != null)
        finishBinding.divider.setVisibleOrGone(e != null)
        if (e != null) {
            viewModelLazy.value.recentContacts.value.isEmpty()
            e.photoUri?.let { photo ->
                Glide.with(requireContext()).load(photo).into(finishBinding.ivContact)
            }
        }
    }
