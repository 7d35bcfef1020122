/*
 * Combine function that turns the full tag list and the selected-tag list into one TagViewItem row
 * per tag for the search fragment. invoke copies both lists into a fresh instance and runs
 * invokeSuspend at once. invokeSuspend never suspends, so invoke returns the finished row list.
 */
package app.search;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.norletor.privarix.data.model.Tag;
import com.norletor.privarix.presentation.fragment.search.SearchFragment;
import com.norletor.privarix.presentation.fragment.search.TagViewItem;

import java.util.ArrayList;
import java.util.List;

import app.ads.ResultHandler;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TagItemsMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   /**
    * Set by invoke on the per-call copy, never on the instance passed to combine.
    */
   public List<Tag> tags;
   public List<Tag> selectedTags;
   public final SearchFragment fragment;

   public TagItemsMapper(SearchFragment fragment, Continuation continuation) {
      // Arity 3 covers the two lists plus the continuation.
      super(3, continuation);
      this.fragment = fragment;
   }

   /** The mapper handed to combine, before any pair. */
   public TagItemsMapper(SearchFragment fragment) {
      this(fragment, null);
   }

   @Override
   public final Object invoke(Object tags, Object selectedTags, Object continuation) {
      TagItemsMapper mapper = new TagItemsMapper(fragment, (Continuation) continuation);
      mapper.tags = (List) tags;
      mapper.selectedTags = (List) selectedTags;
      return mapper.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);

      List<Tag> tags = this.tags;
      List<Tag> selected = this.selectedTags;

      Iterable<Tag> iterable = tags;
      // Presizes the list to the tag count, or to 10 when the iterable's size is not known.
      ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

      for (Tag tag : iterable) {
         // contains uses Tag equality and scans the selected list, so n tags against m selected
         // cost n*m checks. For example, tags [a, b, c] with selection [b] yield rows flagged
         // false, true, false. Each row gets its own ResultHandler bound to the fragment.
         list.add(new TagViewItem(tag, selected.contains(tag), new ResultHandler(this.fragment, 2)));
      }

      return list;
   }
}
