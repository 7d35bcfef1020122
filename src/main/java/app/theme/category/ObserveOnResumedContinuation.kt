/*
 * Runs collectCategories each time the fragment is resumed and cancels it whenever the fragment
 * leaves that state.
 */
package app.theme.category

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.epoxy.BaseFragment

suspend fun CategoryTabsHost.observeOnResumed(fragment: BaseFragment<*>) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectCategories(this@observeOnResumed)
    }
}
