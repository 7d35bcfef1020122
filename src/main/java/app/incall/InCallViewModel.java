/*
 * Holds the in-call screen's state and turns screen intents into telecom call actions. The
 * call-state flow is the one CallService exposes statically, so all readers and writers share it.
 * The call object, theme, image file and display name flows belong to this view model. Two watcher
 * coroutines start on the IO dispatcher at construction and run until the view model scope is
 * cancelled. Answer, hang-up and reject each read the current state's call and do nothing when it
 * is null.
 */
package app.incall;

import android.os.Build;
import android.telecom.Call;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import callcore.CallUiState;
import compat.CallCompat;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.repository.CallRepository;
import app.service.CallUiStore;

import com.norletor.privarix.data.model.CallTheme;
import com.norletor.privarix.data.model.UICallObject;

import java.io.File;
import com.norletor.privarix.service.CallService;

public class InCallViewModel extends ViewModel {
    public final CallRepository repository;
    public final CallUiStore uiStore;
    /**
     * Same instance as CallService.callState, not a copy; the view model neither creates nor
     * resets it.
     */
    public final MutableStateFlow<CallUiState> _callStateFlow;
    public final MutableStateFlow<UICallObject> _callObject;
    public final MutableStateFlow<CallTheme> _call;
    public final MutableStateFlow<File> _errorMessage;
    public final MutableStateFlow<String> _displayName;

    /** What the screen asks of the call: answer it or hang it up. */
    public enum Intent { AnswerClicked, HangupClicked }

    public InCallViewModel(CallRepository repository, CallUiStore uiStore) {
        this.repository = repository;
        this.uiStore = uiStore;
        
        this._callObject = StateFlowKt.MutableStateFlow(new UICallObject());
        this._callStateFlow = CallService.callState;
        // The theme and image flows start null, so their collectors must handle null until a value
        // is loaded.
        this._call = StateFlowKt.MutableStateFlow(null);
        this._errorMessage = StateFlowKt.MutableStateFlow(null);
        this._displayName = StateFlowKt.MutableStateFlow("");

        // Start the background watchers on the view model scope
        BuildersKt.launch(
            ViewModelKt.getViewModelScope(this),
            Dispatchers.getIO(),
            CoroutineStart.DEFAULT,
            (scope, cont) -> ConnectionWatchCoroutineKt.ConnectionWatchCoroutine(this, cont)
        );
        
        // Both watchers run concurrently on IO threads, and the view model scope cancels them when
        // the view model is cleared, so neither outlives it.
        BuildersKt.launch(
            ViewModelKt.getViewModelScope(this),
            Dispatchers.getIO(),
            CoroutineStart.DEFAULT,
            (scope, cont) -> DisconnectWatchCoroutineKt.DisconnectWatchCoroutine(this, cont)
        );
    }

    // Getter method for callState
    public MutableStateFlow<CallUiState> getCallStateFlow() {
        return this._callStateFlow;
    }

    /** The call state as the screen collects it. */
    public MutableStateFlow<CallUiState> getSessions() {
        // Same flow as getCallStateFlow and callDuration; all three hand out one shared state.
        return getCallStateFlow();
    }

    public MutableStateFlow<UICallObject> getCallObject() {
        return _callObject;
    }

    /** The caller's image file (contact photo, or the theme's avatar). */
    public MutableStateFlow<File> getErrorMessage() {
        return _errorMessage;
    }

    /** The caller's call theme. */
    public MutableStateFlow<CallTheme> getSelectedCall() {
        return _call;
    }

    public MutableStateFlow<String> getDisplayName() {
        return _displayName;
    }

    /** The call state; its elapsed seconds drive the timer text. */
    public MutableStateFlow<CallUiState> callDuration() {
        return getCallStateFlow();
    }

    public void invoke(Intent intent) {
        // Any intent other than AnswerClicked, null included, ends the call.
        if (intent == Intent.AnswerClicked) answerCall();
        else stopCall();
    }

    public void stopCall() {
        endCall();
    }


    public Object collectCallState(Continuation<? super Unit> $completion) {
        Object collect = getCallStateFlow().collect(
                (FlowCollector) (value, cont) -> CallStatusUpdateCoroutineKt.CallStatusUpdateCoroutine((CallUiState) value, this, cont),
                $completion
        );
        // Passes the suspension marker up when collect suspends and otherwise reports Unit; each
        // emitted state goes to CallStatusUpdateCoroutine together with this view model.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }


    public Object collectDisplayName(Continuation<? super Unit> $completion) {
        // A StateFlow skips a value equal to its current one, so setting the same name twice
        // starts the theme load only once.
        Object collect = _displayName.collect(
                (FlowCollector) (value, cont) -> ThemeLoadCoroutineKt.ThemeLoadCoroutine((String) value, this, cont),
                $completion
        );
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    // Call control methods
    public void answerCall() {
        // The flow must hold a non-null CallUiState here. Only the session's call may be null.
        CallUiState currentState = (CallUiState) getCallStateFlow().getValue();
        Call currentCall = currentState.getCall();
        if (currentCall != null) {
            // 0 is the audio-only video state in the telecom API, so the call is answered without
            // video.
            currentCall.answer(0);
        }
    }

    // Call control methods
    public void endCall() {
        // Follows the same null rule as answerCall: with no call attached, hanging up does
        // nothing.
        CallUiState currentState = (CallUiState) getCallStateFlow().getValue();
        Call currentCall = currentState.getCall();
        if (currentCall != null) {
            currentCall.disconnect();
        }
    }

    public void rejectCall() {
        // API level 30 and above goes through CallCompat, and older levels call reject directly.
        if (Build.VERSION.SDK_INT >= 30) {
            CallUiState currentState = (CallUiState) getCallStateFlow().getValue();
            Call currentCall = currentState.getCall();
            if (currentCall != null) {
                CallCompat.rejectCall(currentCall);
            }
        } else {
            CallUiState currentState = (CallUiState) getCallStateFlow().getValue();
            Call currentCall =  currentState.getCall();
            if (currentCall != null) {
                // false means no text reply is sent with the rejection.
                currentCall.reject(false, "");
            }
        }
    }
}
