/*
 * Shows a contact form of three text fields, prefilled from an optional Contact and phone number
 * passed as fragment arguments. onBindingViewCreated reads the arguments and hands a non-null
 * contact to the view model, which then supplies the photo, name and number shown. Every text
 * change reruns onTextChanged, which keeps the title control enabled only while at least one field
 * has non-blank text.
 */
package com.norletor.privarix.presentation.fragment.addcontact

import android.text.Editable
import android.widget.ImageView
import androidx.fragment.app.viewModels
import app.addcontact.AddContactClickListener
import app.addcontact.AddContactFocusListener
import app.addcontact.AddContactResultHandler
import app.addcontact.AddContactViewModel
import app.addcontact.FragmentAddContactInflater
import app.addcontact.ViewBindingFragment
import app.analytics.Analytics
import app.argument.ArgumentProperty
import app.binding.FormBinding
import functions.BindingInflater
import com.bumptech.glide.Glide
import contacts.core.entities.Contact
import navigation.BackPressHandler
import ui.dialogs.FeedbackTextWatcher

class AddContactFragment : ViewBindingFragment<FormBinding>(), BackPressHandler {

    /**
     * Both arguments default to null when their key is absent, so the form can open empty.
     */
    private val contact by ArgumentProperty(KEY_CONTACT, null, Contact::class.java)
    private val phoneNumber by ArgumentProperty(KEY_PHONE_NUMBER, null, String::class.java)
    val viewModel by viewModels<AddContactViewModel>()

    override fun onBackPressed() {
        Analytics.logEvent(this, "scContactCreate_BACK", null, AddContactResultHandler(this, 0), 30)
    }

    override val bindingInflater: BindingInflater<FormBinding>
        get() = FragmentAddContactInflater

    override fun getScreenName(): String = "scContactCreate"

    override fun onBindingViewCreated(binding: FormBinding) {
        val fields = listOf(
            binding.second,
            binding.first,
            binding.third
        )
        // One watcher per field, all routed to onTextChanged, so an edit to any field recomputes
        // the same enabled state.
        fields.forEach { inputField ->
            inputField.addTextChangedListener(
                FeedbackTextWatcher(
                    delegate = ::onTextChanged
                )
            )
        }
        binding.title.setOnClickListener(AddContactClickListener(this, 0))
        binding.third.onFocusChangeListener = AddContactFocusListener(0)
        binding.first.onFocusChangeListener = AddContactFocusListener(1)
        binding.second.onFocusChangeListener = AddContactFocusListener(2)
        binding.checked.setOnClickListener(AddContactClickListener(this, 1))

        // A null argument leaves any contact the view model already holds in place.
        contact?.let { viewModel.contact = it }

        // When the view model also holds a contact, observeDetails below overwrites this prefill
        // with the contact's number, or with an empty string if it has none.
        phoneNumber?.let { binding.third.text = Editable.Factory.getInstance().newEditable(it) }

        viewModel.contact?.let { observeUri(it, binding.image) }
        viewModel.contact?.let { observeDetails(it, binding) }
    }

    @Suppress("unused")
    private fun onTextChanged(text: CharSequence) {
        val form = binding ?: return
        // The text argument is ignored and all three fields are read each time; for example,
        // fields "", "  " and "Ann" enable the title, while all blank or whitespace-only fields
        // disable it.
        form.title.isEnabled = !form.second.text.isNullOrBlank() ||
            !form.first.text.isNullOrBlank() ||
            !form.third.text.isNullOrBlank()
    }

    private fun observeUri(contact: Contact, imageView: ImageView) {
        contact.i?.let { uri ->
            Glide.with(requireContext()).asDrawable().load(uri).into(imageView)
        }
    }

    /**
     * Displays the first phone entry in the third EditText (empty when there is none) and the
     * first name entry in the second and first fields when available.
     */
    private fun observeDetails(contact: Contact, binding: FormBinding) {
        // Take the first name entry
        val nameData = contact.c.asSequence()
            .mapNotNull { it.name }
            .sortedByDescending { it.isPrimary }
            .firstOrNull()
        // Take the first number
        val numberData = contact.c.asSequence()
            .flatMap { it.phones }
            .sortedByDescending { it.isPrimary }
            .firstOrNull()

        // Both values come first from entries with isPrimary true, since sortedByDescending orders
        // true before false and the stable sort keeps source order among equal entries; each is
        // null when no entry matches.
        binding.apply {
            third.text = Editable.Factory.getInstance().newEditable(numberData?.h ?: "")
            // The name fields stay untouched when there is no name entry, while the third field is
            // always replaced.
            nameData?.let {
                second.text = Editable.Factory.getInstance().newEditable(it.i ?: "")
                first.text = Editable.Factory.getInstance().newEditable(it.g ?: "")
            }
        }
    }

    companion object {
        const val KEY_CONTACT = "KEY_CONTACT"

        const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
    }
}
