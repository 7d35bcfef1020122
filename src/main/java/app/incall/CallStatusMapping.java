/*
 * Builds a lookup from each call status ordinal to a case number from 1 to 5, filled once when the
 * class initialises. A status missing at run time is skipped by its NoSuchFieldError catch, which
 * leaves that slot at 0, and 0 matches no case.
 */
package app.incall;

import com.norletor.privarix.data.model.UICallObject;

// Maps call statuses to the case numbers used by switch statements
public abstract class CallStatusMapping {
    public static final int[] $SwitchMap$com$norletor$privarix$data$model$UICallObject$CallStatus;

    static {
        // Sized by the enum's current constant count, so every ordinal has a slot.
        int[] ordinals = new int[UICallObject.CallStatus.values().length];
        try {
            ordinals[UICallObject.CallStatus.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UICallObject.CallStatus.DIALING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UICallObject.CallStatus.RINGING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UICallObject.CallStatus.INCALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UICallObject.CallStatus.CALL_ENDED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norletor$privarix$data$model$UICallObject$CallStatus = ordinals;
    }
}
