package app.incall;

import app.binding.FragmentInCallBinding;

import com.norletor.privarix.presentation.fragment.call.InCallFragment;

import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;

import continuation.Continuation;
import core.Unit;
import functions.SuspendBlock;
import intrinsics.CoroutineSingletons;
import result.ResultHelper;
import suspending.SuspendLambda;

// Suspend lambda that launches the in-call collectors in its scope
public final class InCallCollectorLauncher extends SuspendLambda implements SuspendBlock {
    /**
     * Holds the scope handed in as the lambda's receiver value; create sets it.
     */
    public Object scope;
    public final InCallFragment fragment;
    public final FragmentInCallBinding views;

    public InCallCollectorLauncher(Continuation $completion, FragmentInCallBinding views, InCallFragment fragment) {
        super(2, $completion);
        this.fragment = fragment;
        this.views = views;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        InCallCollectorLauncher launcher = new InCallCollectorLauncher(completion, views, fragment);
        launcher.scope = value;
        return launcher;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InCallCollectorLauncher) create((Continuation) p2, p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // launch returns without waiting. This block ends right after starting all four
        // collectors, and they run independently in the given scope, in this order: state, theme,
        // theme views, avatar.
        CoroutineBuilders.launch(coroutineScope, null, null, new CallStateLifecycleLauncher((Continuation) null, views, fragment), 3);
        CoroutineBuilders.launch(coroutineScope, null, null, new CallThemeLifecycleLauncher((Continuation) null, views, fragment), 3);
        CoroutineBuilders.launch(coroutineScope, null, null, new CallThemeViewsLifecycleLauncher((Continuation) null, views, fragment), 3);
        CoroutineBuilders.launch(coroutineScope, null, null, new AvatarLifecycleLauncher((Continuation) null, views, fragment), 3);
        return Unit.INSTANCE;
    }
}
