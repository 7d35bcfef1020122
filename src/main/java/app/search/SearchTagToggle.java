/*
 * Action for a tag in the search fragment that flips the tag's membership in the view model's
 * selected-tag list. The selected flag is the state captured when the action was built, not a
 * value read at call time.
 */
package app.search;

import com.norletor.privarix.data.model.Tag;
import com.norletor.privarix.presentation.fragment.search.SearchFragment;

import java.util.Collection;
import java.util.List;

import app.ads.pool.AdSession;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class SearchTagToggle implements Function1 {
   public final SearchFragment fragment;
   public final boolean selected;
   public final Tag tag;

   public SearchTagToggle(SearchFragment fragment, boolean selected, Tag tag) {
      this.fragment = fragment;
      this.selected = selected;
      this.tag = tag;
   }

   @Override
   public final Object invoke(Object value) {
      // Throws ClassCastException if the argument is not an AdSession.
      AdSession session = (AdSession) value;
      SearchViewModel viewModel = this.fragment.getViewModel();
      MutableStateFlow selectedTags;
      Object current;
      List tags;
      boolean selected;
      Tag tag;
      // Retry until the selected tags are swapped atomically: selected tags are removed, others added.
      do {
         selectedTags = viewModel.selectedTagsState;
         current = selectedTags.getValue();
         tags = (List) current;
         selected = this.selected;
         tag = this.tag;
      } while (!selectedTags.compareAndSet(current, !selected ? CollectionsKt.plus((Collection) tags, tag) : CollectionsKt.minus((Iterable) tags, tag)));
      return Unit.INSTANCE;
   }
}
