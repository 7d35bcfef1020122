package app.search;

import com.norletor.privarix.data.model.Tag;
import com.norletor.privarix.presentation.fragment.search.SearchFragment;
import com.norletor.privarix.presentation.fragment.search.TagViewItem;

import java.util.ArrayList;
import java.util.List;

import app.ads.ResultHandler;
import app.collections.CollectionSizes;
import app.coroutines.core.Continuation2;
import app.functions.BindingInflater;
import app.results.ResultHelper;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Combines the tag list with the selected tags into one TagViewItem per tag, kept in tag order.
 */
public final class TagItemsMapper extends S9.j_2 implements BindingInflater {
   public List<Tag> tags;
   public List<Tag> selectedTags;
   public final SearchFragment fragment;

   public TagItemsMapper(SearchFragment fragment, Continuation2 continuation) {
      super(3, continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object tags, Object selectedTags, Object continuation) {
      // A fresh mapper is built for each pair, so concurrent combinations never share the tags or
      // selectedTags fields.
      TagItemsMapper mapper = new TagItemsMapper(fragment, (Continuation2) continuation);
      mapper.tags = (List) tags;
      mapper.selectedTags = (List) selectedTags;
      return mapper.k(Unit.INSTANCE);
   }

   @Override
   public final Object k(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultHelper.throwOnFailure(result);

      List<Tag> tags = this.tags;
      List<Tag> selected = this.selectedTags;

      Iterable<Tag> iterable = tags;
      // Capacity comes from the iterable's size, with 10 as the fallback.
      ArrayList list = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));

      for (Tag tag : iterable) {
         // An item is checked when selected contains its tag. Each item gets its own ResultHandler
         // bound to the fragment.
         list.add(new TagViewItem(tag, selected.contains(tag), new ResultHandler(this.fragment, 2)));
      }

      return list;
   }
}
