/*
 * Runs collectFlow while the fragment is resumed and restarts it each time the fragment returns to
 * that state.
 */
package app.theme.category

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.epoxy.BaseFragment

suspend fun CategoryTabsHost.observeTabs(fragment: BaseFragment<*>) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        this@observeTabs.collectFlow()
    }
}
