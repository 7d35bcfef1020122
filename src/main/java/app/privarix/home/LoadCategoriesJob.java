package app.privarix.home;

import com.norletor.privarix.data.model.Category;

import java.util.Iterator;
import java.util.Map;

import app.coroutines.CoroutineScope;
import app.flowutil.Channel;
import base.Bundle2;
import base.Unit;
import collections.ArraysKt;
import collections.EmptyContext;
import collections.MapsKt;
import continuation.Continuation;
import functions.SuspendBlock;
import results.ResultHelper;
import suspending.SuspendLambda;

public final class LoadCategoriesJob extends SuspendLambda implements SuspendBlock {
  public final ThemeListViewModel viewModel;

  public LoadCategoriesJob(ThemeListViewModel viewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // A resume that carries a failure is rethrown here before any state changes.
    ResultHelper.throwOnFailure(obj);
    ThemeListViewModel viewModel = this.viewModel;
    // Replaces the category list with four fixed entries in this order: home, live, vip,
    // collection.
    viewModel.categories.updateState(null,
      ArraysKt.asList(
        new Category[] {
          Category.Companion.getHomeCategory(),
          Category.Companion.getLiveCategory(),
          Category.Companion.getVipCategory(),
          Category.Companion.getCollectionCategory()
        }));
    // This iterates the list that was just published, so exactly those four categories get
    // entries.
    Iterator it = ((Iterable) viewModel.categories.getValue()).iterator();
    while (it.hasNext()) {
      Category category = (Category) it.next();
      Channel themesByCategory = viewModel.themesByCategory;

      // every category starts with an empty theme list
      Map map = MapsKt.plus((Map) themesByCategory.getValue(),
        new Bundle2(category, EmptyContext.INSTANCE));
      // A new map is published once per category rather than once at the end. Observers may see
      // partial maps.
      themesByCategory.updateState(null, map);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Continuation continuation, Object obj) {
    // Each launch gets a fresh job bound to the same view model.
    return new LoadCategoriesJob(this.viewModel, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Builds a new instance for the given scope and runs it at once.
    return
      ((LoadCategoriesJob) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(
      Unit.INSTANCE);
  }
}
