/*
 * Binds each recentContacts value through bindRecentContacts. collectLatest cancels a bind that
 * has not finished when a newer list arrives.
 */
package app.callfinish

import com.norletor.privarix.presentation.fragment.finish.CallFinishFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CallFinishFragment.collectRecent() {
        viewModelLazy.value.recentContacts.collectLatest { list ->
                bindRecentContacts(list)
            }
    }
