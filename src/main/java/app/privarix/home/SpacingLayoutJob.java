/*
 * Coroutine body that lays out the host fragment's category list. When the binding and its Epoxy
 * RecyclerView exist, it sets 4 dp between items and rebuilds the models through
 * CategoryListBuilder. invoke receives a List, but create discards it, so each run builds from
 * what the builder reads rather than from that list.
 */
package app.privarix.home;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.List;

import app.binding.FragmentHomeTabBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SpacingLayoutJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CategoryListFragment host;

  public SpacingLayoutJob(CategoryListFragment host, Continuation continuation) {
    super(2, continuation);
    this.host = host;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    FragmentHomeTabBinding binding = (FragmentHomeTabBinding) host.getBinding();
    // A null binding or recycler view ends the run without any change.
    if (binding != null) {
      EpoxyRecyclerView rv = binding.recyclerView;
      if (rv != null) {
        rv.setItemSpacingDp(4);
        // withModels runs on every invocation, so each run rebuilds the list's models.
        rv.withModels(new CategoryListBuilder(host, 0));
      }
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new SpacingLayoutJob(this.host, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    List list = (List) obj;
    // The cast only checks that the first argument is a List; the value itself is not used.
    return ((SpacingLayoutJob) create(list, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }
}
