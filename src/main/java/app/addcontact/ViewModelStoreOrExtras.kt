/*
 * Each call reads the lazy owner and returns either its ViewModelStore or its creation extras,
 * chosen by index.
 */
package app.addcontact

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even indices supply the owner's ViewModelStore, all others its default CreationExtras.
class ViewModelStoreOrExtras(private val viewModelLazy: Lazy<ViewModelStoreOwner>, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            // Only the even indices 0 through 24 match here. Index 26 and every odd index get the
            // extras, which are Empty when the owner has no default factory.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24 -> return viewModelLazy.value.viewModelStore
            else -> return (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
