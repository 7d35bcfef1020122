/*
 * Rebinds the contact views for each selectedContact value, including the initial null.
 * collectLatest cancels a bind that is still loading when a newer value arrives.
 */
package app.callfinish

import com.norletor.privarix.databinding.FragmentFinishBinding
import com.norletor.privarix.presentation.fragment.finish.CallFinishFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CallFinishFragment.observeSelectedContact(finishBinding: FragmentFinishBinding) {
        viewModelLazy.value.selectedContact.collectLatest { contact ->
            bindContact(finishBinding, contact)
        }
    }
