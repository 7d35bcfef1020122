/*
 * Coroutine body that asks the parent fragment's view model to load categories, leaving to the
 * view model the decision of whether a load is needed. invoke creates a fresh copy through create
 * and runs it immediately.
 */
package app.privarix.home;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RefreshThemesJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CategoryListFragment parent;

  public RefreshThemesJob(CategoryListFragment parent, Continuation continuation) {
    super(2, continuation);
    this.parent = parent;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // A failed resume value is rethrown here, so no load is requested in that case.
    ResultKt.throwOnFailure(obj);
    // Only forwards the request: the emptiness check and the launch of the loading work happen in
    // the view model.
    parent.getViewModel().loadCategoriesIfEmpty();
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new RefreshThemesJob(parent, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return
      ((RefreshThemesJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
      Unit.INSTANCE);
  }
}
