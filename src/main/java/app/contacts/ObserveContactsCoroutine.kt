/*
 * Feeds the grouped contacts into the list binding while the fragment is resumed.
 */
package app.contacts

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentContactBinding
import com.norletor.privarix.presentation.fragment.contact.ContactFragment
import kotlinx.coroutines.flow.collectLatest

suspend inline fun observeContacts(fragment: ContactFragment, binding: FragmentContactBinding) =
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // repeatOnLifecycle cancels this collection when the fragment drops below RESUMED and
        // starts it again on the next resume.
        fragment.viewModel.groupedContacts.collectLatest(BindContactsCollector(binding, fragment))
    }
