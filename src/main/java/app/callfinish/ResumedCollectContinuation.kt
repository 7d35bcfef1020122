/*
 * Applies the same resumed-only pattern to selectedContact. Each return to RESUMED restarts
 * observeSelectedContact, and because the StateFlow hands the new collector its current value, the
 * screen rebinds at once.
 */
package app.callfinish

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.privarix.databinding.FragmentFinishBinding
import com.norletor.privarix.presentation.fragment.finish.CallFinishFragment

internal suspend fun CallFinishFragment.collectSelectedWhenResumed(finishBinding: FragmentFinishBinding) {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            observeSelectedContact(finishBinding)
        }
    }
