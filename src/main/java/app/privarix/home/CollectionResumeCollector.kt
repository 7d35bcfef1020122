/*
 * Re-runs collectCategories each time the fragment reaches RESUMED, cancelling it when it leaves.
 */
package app.privarix.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun collectCollectionsResume(fragment: CategoryListFragment) {

    fragment.repeatOnLifecycle(
        Lifecycle.State.RESUMED
    ) {
        collectCategories(fragment)
    }
}
