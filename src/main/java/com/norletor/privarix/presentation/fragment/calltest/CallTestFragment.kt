/*
 * Runs a test call screen on top of the shared call base fragment. When views are bound, an
 * optional theme from the arguments is written into CallTestViewModel. The mute and speaker
 * buttons flip fields in the view model's uiState flow. Ending the call or pressing back returns
 * to the previous screen, and ringing stops when the view is destroyed.
 */
package com.norletor.privarix.presentation.fragment.calltest

import androidx.fragment.app.viewModels
import args.ArgumentDelegate
import callcore.CallUiState
import app.privarix.call.CallTestBaseFragment
import calltest.CallTestViewModel
import com.norletor.privarix.data.model.CallTheme
import com.norletor.privarix.data.model.UICallObject
import app.binding.FragmentInCallBinding
import kotlinx.coroutines.flow.update

class CallTestFragment : CallTestBaseFragment() {

    override val viewModel: CallTestViewModel by viewModels()

    /**
     * Read from the "callTheme" argument with a null default, so opening the screen without a
     * theme leaves the view model's theme as it was.
     */
    private val callTheme: CallTheme? by ArgumentDelegate("callTheme", null, CallTheme::class.java)

    override fun bindViews(vb: FragmentInCallBinding) {
        super.bindViews(vb)
        // Push the theme argument into the view model
        callTheme?.let { theme ->
            viewModel.callTheme.update { theme }
        }
    }


    override fun navigateToFinish(state: UICallObject) {
        // Ending a test call just returns to the previous screen.
        navigateBack()
    }

    override fun applyMute(current: CallUiState) {
        // The flip reads the flow's own latest value inside update, so two quick taps give muted
        // and then unmuted.
        viewModel.uiState.update { it.copy(isMuted = !it.isMuted) }
    }

    override fun applySpeaker(current: CallUiState) {
        // Toggles between off (0) and the maximum level
        viewModel.uiState.update {
            // Any nonzero level goes to 0. For example, with maxSpeakerLevel 5, level 3 becomes 0
            // and level 0 becomes 5.
            it.copy(speakerLevel = if (it.speakerLevel == 0) it.maxSpeakerLevel else 0)
        }
    }

    override fun onBackPressed() {
        // With no nav controller, the press does nothing.
        findNavControllerOrNull()?.navigateUp()
    }

    override fun onDestroyView() {
        // Ringing is stopped before the base teardown runs, so it does not keep going once the
        // view is gone.
        viewModel.stopRinging()
        super.onDestroyView()
    }

    override val logTag: String get() = "scCallTest"

    companion object
}
