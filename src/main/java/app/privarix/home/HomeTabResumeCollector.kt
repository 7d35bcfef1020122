/*
 * Runs CategoryListResumedAction each time the fragment reaches RESUMED, cancelling it when it
 * leaves.
 */
package app.privarix.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun collectHomeTabResume(fragment: CategoryListFragment) {

    fragment.repeatOnLifecycle(
        Lifecycle.State.RESUMED,

        CategoryListResumedAction(fragment)
    )
}
