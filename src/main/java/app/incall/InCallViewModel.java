package app.incall;

import android.os.Build;
import android.telecom.Call;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Z_2;

import app.call.CallSession;
import compat.CallCompat;
import continuation.Continuation;
import core.Unit;
import app.coroutines.CoroutineBuilders;
import app.coroutines.Dispatchers;
import app.flowutil.Channel;
import app.flowutil.FlowCollectors;
import intrinsics.CoroutineSingletons;
import repository.CallRepository;
import store.CallUiStore;

import com.norletor.privarix.data.model.UICallObject;
import com.norletor.privarix.service.CallService;

/**
 * Holds the in-call screen state as channels and starts two watchers as soon as it is constructed.
 */
public class InCallViewModel extends ViewModel {
    public final CallRepository repository;
    public final CallUiStore uiStore;
    public final Channel _callStateFlow;
    public final Channel _callObject;
    public final Channel _call;
    public final Channel _errorMessage;
    public final Channel _displayName;

    public InCallViewModel(CallRepository repository, CallUiStore uiStore) {
        this.repository = repository;
        this.uiStore = uiStore;
        
        this._callObject = FlowCollectors.createStateFlow(new UICallObject(null, null, null, 7, null));
        // This is the service's shared call-state channel, not a new one. Call controls here act
        // on whatever the service currently publishes.
        this._callStateFlow = CallService.callState;
        this._call = FlowCollectors.createStateFlow(null);
        this._errorMessage = FlowCollectors.createStateFlow(null);
        this._displayName = FlowCollectors.createStateFlow("");

        // Start the background watchers on the view model scope
        CoroutineBuilders.launch(
            Z_2.j(this), 
            Dispatchers.IO, 
            null, 
            new ConnectionWatchCoroutine(this, null), 
            2
        );
        
        // This is a second, independent launch, so the connection and disconnect watchers run side
        // by side on Dispatchers.IO.
        CoroutineBuilders.launch(
            Z_2.j(this), 
            Dispatchers.IO, 
            null, 
            new DisconnectWatchCoroutine(this, null), 
            2
        );
    }

    // Getter method for callState
    public Channel getCallStateFlow() {
        return this._callStateFlow;
    }


    public Object collectCallState(Continuation $completion) {
        Object collect = FlowCollectors.collect(
                getCallStateFlow(),
                new CallStatusUpdateCoroutine(this, null),
                $completion
        );
        // The suspension marker is passed through so the caller suspends. Unit is returned only
        // once collection has finished.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }


    public Object collectDisplayName(Continuation $completion) {
        // The display-name channel starts as "", so the block sees an empty name before any real
        // one arrives.
        ThemeLoadCoroutine block = new ThemeLoadCoroutine(this, null);
        Object collect = FlowCollectors.collect(_displayName, block, $completion);
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }

    // Call control methods
    public void answerCall() {
        // The channel must hold a non-null CallSession here. Only the session's call may be null.
        CallSession currentState = (CallSession) getCallStateFlow().getValue();
        Call currentCall = currentState.call;
        if (currentCall != null) {
            // 0 is the audio-only video state, so the call is answered without video.
            currentCall.answer(0);
        }
    }

    // Call control methods
    public void endCall() {
        CallSession currentState = (CallSession) getCallStateFlow().getValue();
        Call currentCall = currentState.call;
        if (currentCall != null) {
            currentCall.disconnect();
        }
    }

    public void rejectCall() {
        // API 30 and above go through CallCompat. Older versions reject directly, with no text
        // message sent.
        if (Build.VERSION.SDK_INT >= 30) {
            CallSession currentState = (CallSession) getCallStateFlow().getValue();
            Call currentCall = currentState.call;
            if (currentCall != null) {
                CallCompat.rejectCall(currentCall);
            }
        } else {
            CallSession currentState = (CallSession) getCallStateFlow().getValue();
            Call currentCall =  currentState.call;
            if (currentCall != null) {
                currentCall.reject(false, "");
            }
        }
    }
}
