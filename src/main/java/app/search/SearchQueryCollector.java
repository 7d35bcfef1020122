package app.search;

import app.coroutines.core.Continuation2;
import app.flowutil.Channel;
import app.functions.SuspendBlock;
import app.results.ResultHelper;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Copies each emitted SearchModel into the view model's uiState.
 */
public final class SearchQueryCollector extends S9.j_2 implements SuspendBlock {
   public Object value;
   public final SearchViewModel viewModel;

   public SearchQueryCollector(SearchViewModel viewModel, Continuation2 continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation2 i(Continuation2 continuation, Object value) {
      SearchQueryCollector collector = new SearchQueryCollector(this.viewModel, continuation);
      collector.value = value;
      return collector;
   }

   @Override
   public final Object invoke(Object model, Object continuation) {
      SearchModel searchModel = (SearchModel) model;
      // Builds a fresh collector for each value and runs its body at once. The result is always
      // Unit, so the collector never suspends.
      SearchQueryCollector collector = (SearchQueryCollector) this.i((Continuation2) continuation, searchModel);
      Unit unit = Unit.INSTANCE;
      collector.k(unit);
      return unit;
   }

   @Override
   public final Object k(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultHelper.throwOnFailure(result);
      SearchModel model;

      model = (SearchModel) this.value;
      // A null model is skipped, leaving uiState unchanged.
      if (model != null) {
         Channel uiState = this.viewModel.uiState;
         uiState.set((Object) null, model);
      }

      return Unit.INSTANCE;
   }
}
