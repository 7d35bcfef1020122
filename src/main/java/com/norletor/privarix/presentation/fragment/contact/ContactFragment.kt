/*
 * Shows a searchable contact list where a tap on a contact toggles its selection by id. Each
 * change in the search field sends the new text to the view model as the query. The back and add
 * buttons log an event and then call the view model. The view model's actions flow is collected
 * and each action is handed to ContactClickListener. Loading and observing contacts run in
 * coroutines on the view lifecycle scope, so they are cancelled when the view is destroyed.
 */
package com.norletor.privarix.presentation.fragment.contact

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import args.ArgumentDelegate
import com.android.haki.ads.base.HakiAdView
import contacts.ContactBaseFragment
import app.binding.FragmentContactBinding
import app.contacts.ContactClickListener
import app.contacts.ContactViewModel
import app.contacts.loadContacts
import app.contacts.observeContacts
import app.items.UIContactModel
import events.logEventAndRun
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ContactFragment : ContactBaseFragment<FragmentContactBinding>() {

    val viewModel: ContactViewModel by viewModels()

    private val contactIds: List<String>? by ArgumentDelegate("KEY_CONTACT", emptyList<String>(), List::class.java)

    override val logTag: String get() = "scContact"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContactBinding
        get() = FragmentContactBinding::inflate

    override fun onBackPressed() {
        logEventAndRun("scContact_BACK") { navigateBack() }
    }

    override fun onBindingViewCreated(vb: FragmentContactBinding) {
        HakiAdView.c(vb.adView, null, 7)

        // A tap on the search field gives it focus.
        vb.searchEditText.setOnClickListener { it.requestFocus() }

        with(vb.searchEditText) {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // A null Editable is sent as an empty string, so the view model always gets a
                    // non-null query, also when the field is cleared.
                    viewModel.getContactList(editable?.toString().orEmpty())
                }
            })
        }

        vb.backButton.setOnClickListener {
            logEvent("scContact_BACK")
            // Back from this button goes through the view model. Its result comes back through the
            // actions flow collected in collectContacts.
            viewModel.requestBack()
        }

        with(vb.addButton) {
            setOnClickListener {
                logEvent("scContact_ADD_CLICK")
                // The counter is bumped on every tap, before onAddClicked runs.
                viewModel.incrementAddCounter()
                viewModel.onAddClicked()
            }
        }

        // Start collecting
        viewLifecycleOwner.lifecycleScope.launch { collectContacts() }
        // Both coroutines run side by side on the view lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch { observeContacts(this@ContactFragment, vb) }
    }

    /** Groups the contacts for the list, and hands the back and add buttons to the click listener. */
    private suspend fun collectContacts() {
        // Collecting a flow suspends until that flow ends, so the collector runs in its own
        // coroutine. Otherwise loadContacts below would wait behind it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actions.collect { ContactClickListener(this@ContactFragment, it).onClick(null) }
        }
        loadContacts(viewModel)
    }

    /** A tap on a contact selects or unselects it. */
    fun onClick(item: Any?) {
        // The item must be a UIContactModel. A null or any other type makes the cast throw.
        viewModel.toggle((item as UIContactModel).contact.id)
    }
}
