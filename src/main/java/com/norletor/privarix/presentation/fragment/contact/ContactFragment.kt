package com.norletor.privarix.presentation.fragment.contact

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import args.ArgumentDelegate
import base.BindingCallbacks
import com.android.haki.ads.base.HakiAdView
import contacts.ContactBaseFragment
import contacts.ContactViewModel
import databinding.FragmentContactBinding
import events.logEventAndRun
import kotlinx.coroutines.launch

class ContactFragment : ContactBaseFragment<FragmentContactBinding>(), BindingCallbacks {

    private val viewModel: ContactViewModel by viewModels()

    /**
     * Falls back to an empty list when the argument is absent.
     */
    private val contactIds: List<String>? by ArgumentDelegate("KEY_CONTACT", emptyList<String>(), List::class.java)

    override val logTag: String get() = "scContact"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContactBinding
        get() = FragmentContactBinding::inflate

    override fun onBackPressed() {
        logEventAndRun("scContact_BACK") { navigateBack() }
    }

    override fun bindViews(vb: FragmentContactBinding) {
        HakiAdView.c(vb.adView, null, 7)

        vb.searchEditText.setOnClickListener { it.requestFocus() }

        with(vb.searchEditText) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Every edit reloads the list, including clearing the field to empty text.
                override fun afterTextChanged(editable: Editable?) {
                    getContactList()
                }
            })
        }

        // The on-screen back button goes through the view model, while system back navigates
        // directly; both log the same event.
        vb.backButton.setOnClickListener {
            logEvent("scContact_BACK")
            viewModel.requestBack()
        }

        with(vb.addButton) {
            setOnClickListener {
                logEvent("scContact_ADD_CLICK")
                // The counter is bumped before the click is handled.
                viewModel.incrementAddCounter()
                viewModel.onAddClicked()
            }
        }

        // Start collecting
        viewLifecycleOwner.lifecycleScope.launch { collectContacts() }
        // Each collector gets its own coroutine so neither waits on the other; both are cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observeContacts(vb) }
    }
}
