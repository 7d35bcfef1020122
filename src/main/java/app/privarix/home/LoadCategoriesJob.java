/*
 * Coroutine body that fills a ThemeListViewModel's category state. It first publishes a fixed list
 * of four categories, then adds one entry per category, each mapped to an empty theme list, to the
 * view model's themesByCategory map. invoke builds a fresh copy through create and runs it at once
 * with Unit as the resume value.
 */
package app.privarix.home;

import com.norletor.privarix.data.model.Category;

import java.util.Iterator;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadCategoriesJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ThemeListViewModel viewModel;

  public LoadCategoriesJob(ThemeListViewModel viewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows if the coroutine was resumed with a failure, before any state is touched.
    ResultKt.throwOnFailure(obj);
    ThemeListViewModel viewModel = this.viewModel;
    // The list order (home, live, VIP, collection) is the order in which the loop below adds map
    // entries.
    viewModel.categories.setValue(
      ArraysKt.asList(
        new Category[] {
          Category.Companion.getHomeCategory(),
          Category.Companion.getLiveCategory(),
          Category.Companion.getVipCategory(),
          Category.Companion.getCollectionCategory()
        }));
    Iterator it = ((Iterable) viewModel.categories.getValue()).iterator();
    while (it.hasNext()) {
      Category category = (Category) it.next();
      MutableStateFlow themesByCategory = viewModel.themesByCategory;

      // every category starts with an empty theme list
      Map map = MapsKt.plus((Map) themesByCategory.getValue(),
        new Pair(category, EmptyList.INSTANCE));
      // MapsKt.plus returns a new map and replaces any earlier list for the same category, so the
      // flow emits a new map once per category. After the loop the map holds the four categories,
      // each with an empty list, plus any other keys it already had.
      themesByCategory.setValue(map);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // A fresh instance per run keeps coroutine state from being shared between launches.
    return new LoadCategoriesJob(this.viewModel, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return
      ((LoadCategoriesJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
      Unit.INSTANCE);
  }
}
