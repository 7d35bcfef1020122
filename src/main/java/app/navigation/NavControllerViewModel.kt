/*
 * Keeps one ViewModelStore for each string key. When this ViewModel is cleared, every store is
 * cleared and the map is emptied. toString lists the keys. The companion object acts as the
 * Factory that creates instances.
 */
package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class NavControllerViewModel: ViewModel() {
    /**
     * A LinkedHashMap keeps insertion order, so toString lists the keys in the order they were
     * added.
     */
    @JvmField val stores = LinkedHashMap<String, ViewModelStore>()

    override fun onCleared() {
        for (store in stores.values) {
            // Each store is cleared before the map is emptied, so the ViewModels held in each
            // store are cleared too.
            store.clear()
        }
        stores.clear()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("NavControllerViewModel{")
        // The identity hash tells instances apart even when they hold the same keys.
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append("} ViewModelStores (")
        var start = true
        for (key in stores.keys) {
            if (!start) {
                sb.append(", ")
            }
            sb.append(key)
            start = false
        }
        sb.append(')')
        return sb.toString()
    }

    companion object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested class is ignored; an unchecked cast returns a NavControllerViewModel
            // whatever modelClass is.
            return NavControllerViewModel() as T;
        }
    }
}
