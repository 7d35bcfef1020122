package app.privarix.home;

import app.coroutines.CoroutineScope;
import base.Unit;
import continuation.Continuation;
import functions.SuspendBlock;
import results.ResultHelper;
import suspending.SuspendLambda;

public final class RefreshThemesJob extends SuspendLambda implements SuspendBlock {
  public final CategoryListFragment parent;

  public RefreshThemesJob(CategoryListFragment parent, Continuation continuation) {
    super(2, continuation);
    this.parent = parent;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // After rethrowing a failed resume, this only asks the view model to load categories. That is
    // a no-op once categories exist.
    ResultHelper.throwOnFailure(obj);
    ((ThemeListViewModel) parent.viewModel15.getValue()).loadCategoriesIfEmpty();
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Continuation continuation, Object obj) {
    // A fresh job is created per launch. It shares the same parent fragment.
    return new RefreshThemesJob(parent, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return
      ((RefreshThemesJob) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(
      Unit.INSTANCE);
  }
}
