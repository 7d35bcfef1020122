/*
 * While the fragment is resumed, renders each call object onto the in-call screen: name, number,
 * timer, the accept and reject buttons and the in-call button list. It then rebinds the reject
 * click to the view model action that fits the status, or navigates to the finish screen once the
 * call has ended.
 */
package app.incall

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.FragmentInCallBinding
import app.util.setVisibleOrGone
import com.norletor.privarix.data.model.UICallObject.CallStatus
import com.norletor.privarix.presentation.fragment.call.InCallFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun InCallFragment.launchCallStateCollection(binding: FragmentInCallBinding) {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // collectLatest cancels unfinished work for an older call object as soon as a newer one
        // arrives.
        viewModel.callObject.collectLatest { call ->
            binding.tvName.text = call.name
            binding.tvPhone.text = call.phoneNumber
            binding.tvTimer.setVisibleOrGone(call.status == CallStatus.INCALL)
            // Accept shows only while idle or ringing, and the in-call button list uses the
            // opposite test, so exactly one of the two is visible.
            binding.ivAccept.isGone =
                call.status != CallStatus.IDLE && call.status != CallStatus.RINGING

            // The reject button sits lower while the call is idle or ringing.
            binding.ivReject.updateLayoutParams<ConstraintLayout.LayoutParams> {
                verticalBias = if (call.status == CallStatus.RINGING || call.status == CallStatus.IDLE) 0.85f else 0.5f
            }

            binding.rvInCallButton.setVisibleOrGone(call.status != CallStatus.IDLE && call.status != CallStatus.RINGING)

            when (call.status) {
                CallStatus.CALL_ENDED -> navigateToFinish(call)
                // Only a ringing call is rejected, and every other live status makes the same
                // button stop the call.
                CallStatus.IDLE -> binding.ivReject.setOnClickListener {
                    viewModel.stopCall()
                }
                CallStatus.DIALING -> binding.ivReject.setOnClickListener {
                    viewModel.stopCall()
                }
                CallStatus.RINGING -> binding.ivReject.setOnClickListener {
                    viewModel.rejectCall()
                }
                CallStatus.INCALL -> binding.ivReject.setOnClickListener {
                    viewModel.stopCall()
                }
            }
        }
    }
}
