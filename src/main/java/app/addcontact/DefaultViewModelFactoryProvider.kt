package app.addcontact

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

// Falls back to the fragment's factory when the owner provides none.
class DefaultViewModelFactoryProvider(private val fragment: Fragment, private val viewModelLazy: Lazy<ViewModelStoreOwner>, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        // Reading the lazy value creates the owner if needed. Owners without a default factory
        // fall back to the fragment's.
        return (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
