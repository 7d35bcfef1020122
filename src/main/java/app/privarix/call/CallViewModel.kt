/*
 * Drives a simulated incoming call for the in-call screen. It starts in RINGING with a fixed
 * number and plays a ringtone that is loaded on the IO dispatcher. Answering moves the status to
 * INCALL, while ending or rejecting moves it to CALL_ENDED. showCallUi collects status changes,
 * pollCallTimer counts elapsed seconds in uiState, and reset sets that count back to zero. The
 * helper coroutines write ringtone directly.
 */
package app.privarix.call

import android.media.Ringtone
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import callcore.CallUiState
import app.incall.InCallViewModel
import app.repository.CallRepository
import app.ringtone.RingtoneRepository
import app.service.CallUiStore
import app.service.VibrationHelper
import com.norletor.privarix.data.model.CallTheme
import com.norletor.privarix.data.model.UICallObject
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CallViewModel(
    repository: CallRepository,
    uiStore: CallUiStore,
    val timer: VibrationHelper,
    val ringtoneRepository: RingtoneRepository,
) : InCallViewModel(repository, uiStore) {

    val uiState: MutableStateFlow<CallUiState> = MutableStateFlow(CallUiState())

    /** The theme the test call shows (the in-call screen's selected call). */
    val callTheme: MutableStateFlow<CallTheme?> get() = _call

    var ringtone: Ringtone? = null
    var timeoutJob: Job? = null

    /**
     * Both launches run in viewModelScope on IO, so clearing the view model cancels them.
     */
    init {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            loadRingtone(this@CallViewModel)
        }
        callObject.value = UICallObject(
            UICallObject.CallStatus.RINGING,
            "0123456789",
            Analytics.appContext().getString(2132017679),
        )
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            showCallUi(this@CallViewModel, this)
        }
    }

    override fun getCallStateFlow(): MutableStateFlow<CallUiState> {
        return uiState
    }

    /**
     * Call state and display name come from this class's own updates, so these collectors do
     * nothing.
     */
    override suspend fun collectCallState() = Unit

    override suspend fun collectDisplayName() = Unit

    override fun answerCall() {
        callObject.update { it.copy(status = UICallObject.CallStatus.INCALL) }
    }

    override fun endCall() {
        // Ending and rejecting end in the same CALL_ENDED status.
        rejectCall()
    }

    override fun rejectCall() {
        callObject.update { it.copy(status = UICallObject.CallStatus.CALL_ENDED) }
    }

    fun stopRinging() {
        timer.vibrator().cancel()
        // If stop throws, the error is printed and ringtone is still cleared, so later calls skip
        // the old instance.
        try {
            ringtone?.stop()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        ringtone = null
    }

    fun reset() {
        // Zeroes the counter and cancels any running timeout so that a new call starts fresh.
        uiState.update { it.copy(elapsed = 0) }
        timeoutJob?.cancel()
        timeoutJob = null
    }
}
