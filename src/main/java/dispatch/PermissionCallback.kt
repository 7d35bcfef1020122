package dispatch

import app.addcontact.AddContactResultHandler
import app.binding.FormBinding
import app.ringtone.ContactWriter
import com.hjq.permissions.OnPermissionCallback
import com.norletor.privarix.presentation.fragment.addcontact.AddContactFragment
import com.norletor.privarix.presentation.fragment.imagepicker.ImagePickerFragment
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Permission callback whose [kind] picks the screen. Kind 19: the add-contact form's contact
 * permissions; once all are granted, the form is written to the contacts provider (a new contact,
 * or the one being edited), and the outcome goes to the form's result handler. Kind 20: the image
 * picker's media permissions; once any is granted (Android 14 may grant only the user-selected
 * photos), the gallery is queried again.
 */
class PermissionCallback(
    private val kind: Int,
    private val fragment: Any,
    private val binding: Any
) : OnPermissionCallback {
    /** The picker's form: the fragment first, then the kind. */
    constructor(fragment: ImagePickerFragment, kind: Int) : this(kind, fragment, Unit)

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (kind == 20) {
            val viewModel = (fragment as ImagePickerFragment).viewModel
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.scope.value = viewModel.loadImages() }
            return
        }
        if (kind != 19 || !allGranted) return
        val fragment = fragment as AddContactFragment
        val form = binding as FormBinding
        val firstName = form.first.text?.toString().orEmpty()
        val lastName = form.second.text?.toString().orEmpty()
        val phoneNumber = form.third.text?.toString().orEmpty()
        val client = J7.o_2(fragment.requireContext())
        val edited = fragment.viewModel.contact
        val written = if (edited == null) {
            client.insert().rawContact(ContactWriter(0, firstName, lastName, phoneNumber)).commit()
        } else {
            val contact = edited.w()
            ContactWriter(1, firstName, lastName, phoneNumber).invoke(contact)
            J7.H0_2(client, true, null, null, linkedSetOf(contact), LinkedHashSet(), false).b().a()
        }
        AddContactResultHandler(fragment, 2).invoke(written)
    }

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        if (kind == 19) AddContactResultHandler(fragment as AddContactFragment, 2).invoke(false)
    }
}
