/*
 * Epoxy model builder that adds one model to the given controller for each list element, in list
 * order, and returns Unit.
 */
package app.callfinish;

import com.airbnb.epoxy.EpoxyController;
import com.norletor.privarix.presentation.fragment.search.TagViewItem;

import app.contacts.model.CallRecord;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

public final class TagViewItemsAdder implements Function1 {
   // selects which block this lambda runs
   public final int variant;
   public final List items;

   public TagViewItemsAdder(List items, int variant) {
      this.variant = variant;
      this.items = items;
   }

   @Override
   public final Object invoke(Object receiver) {
      EpoxyController controller = (EpoxyController)receiver;
      switch(this.variant) {
      case 0:
         // Each element is cast to CallRecord and wrapped in a CallFinishItemModel. A list of
         // three records adds three models, and an empty list adds none.
         Iterator iterator = ((Iterable)this.items).iterator();
         while(iterator.hasNext()) {
            controller.add(new CallFinishItemModel((CallRecord) iterator.next()));
         }

         return Unit.INSTANCE;
      // Any variant other than 0 adds the elements themselves, each cast to TagViewItem.
      default:
         Iterator tagIterator = this.items.iterator();

         while(tagIterator.hasNext()) {
            TagViewItem item = (TagViewItem)tagIterator.next();
            controller.add(item);
         }

         return Unit.INSTANCE;
      }
   }
}
