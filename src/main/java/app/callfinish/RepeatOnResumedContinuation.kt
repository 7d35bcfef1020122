/*
 * Collects recentContacts only while the fragment is resumed. Collection is cancelled on leaving
 * RESUMED and restarted on return, and the call suspends until the lifecycle is destroyed.
 */
package app.callfinish

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.presentation.fragment.finish.CallFinishFragment

internal suspend fun CallFinishFragment.repeatRecentWhenResumed() {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            collectRecent()
        }
    }
