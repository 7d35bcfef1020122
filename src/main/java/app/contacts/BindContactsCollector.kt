package app.contacts

import app.binding.FragmentContactBinding
import app.items.UIContactModel
import app.util.LambdaDispatcher
import com.norletor.privarix.presentation.fragment.contact.ContactFragment

/** Shows the grouped contacts in the screen's list: a header per letter, then its contacts. */
class BindContactsCollector(
    private val binding: FragmentContactBinding,
    private val fragment: ContactFragment
) : suspend (Map<String, List<UIContactModel>>) -> Unit {
    override suspend fun invoke(grouped: Map<String, List<UIContactModel>>) {
        binding.recyclerView.withModels { LambdaDispatcher(10, grouped, fragment).invoke(this) }
    }
}
