/*
 * Coroutine block that receives each SearchModel and publishes it as the view model's uiState.
 * invoke makes a fresh copy through create, stores the value in that copy and runs invokeSuspend
 * directly. invokeSuspend never suspends, so each call finishes before invoke returns.
 */
package app.search;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SearchQueryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final SearchViewModel viewModel;

   public SearchQueryCollector(SearchViewModel viewModel, Continuation continuation) {
      // Arity 2 covers the incoming value plus the continuation.
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      SearchQueryCollector collector = new SearchQueryCollector(this.viewModel, continuation);
      collector.value = value;
      return collector;
   }

   @Override
   public final Object invoke(Object model, Object continuation) {
      SearchModel searchModel = (SearchModel) model;
      SearchQueryCollector collector = (SearchQueryCollector) this.create(searchModel, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      // The result of invokeSuspend is ignored, and invoke always returns Unit.
      collector.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the block was resumed with a failed result, before any state is touched.
      ResultKt.throwOnFailure(result);
      SearchModel model;

      model = (SearchModel) this.value;
      // A null value leaves uiState as it was. Any other SearchModel replaces the current value,
      // which notifies collectors.
      if (model != null) {
         MutableStateFlow uiState = this.viewModel.uiState;
         uiState.setValue(model);
      }

      return Unit.INSTANCE;
   }
}
