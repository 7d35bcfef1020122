/*
 * Starts four independent child coroutines in the scope handed to it, one each for call state,
 * duration, theme and avatar collection, all bound to the same fragment and binding. launch
 * returns right away, so invokeSuspend completes while the children keep running; they live as
 * long as the scope and are cancelled with it.
 */
package app.incall;

import app.binding.FragmentInCallBinding;

import com.norletor.privarix.presentation.fragment.call.InCallFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Suspend lambda that launches the in-call collectors in its scope
public final class InCallCollectorLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the scope passed in; it must be a CoroutineScope or the cast in
     * invokeSuspend fails.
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
    public final Continuation create(Object value, Continuation completion) {
        InCallCollectorLauncher launcher = new InCallCollectorLauncher(completion, views, fragment);
        launcher.scope = value;
        return launcher;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((InCallCollectorLauncher) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // With an empty context and default start, each child inherits the scope's context and is
        // scheduled at once; only the continuation c is forwarded to the collection function.
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> CallStateLifecycleLauncherKt.launchCallStateCollection(fragment, views, c));
        // The launch order only sets the scheduling order; the four collectors then run
        // concurrently and none waits for another.
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> CallThemeLifecycleLauncherKt.launchCallDurationCollection(fragment, views, c));
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> CallThemeViewsLifecycleLauncherKt.launchCallThemeCollection(fragment, views, c));
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> AvatarLifecycleLauncherKt.launchAvatarCollection(fragment, views, c));
        return Unit.INSTANCE;
    }
}
