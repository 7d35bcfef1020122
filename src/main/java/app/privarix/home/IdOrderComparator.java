/*
 * Comparator for sorting Category or Theme items by where each id sits in a fixed id list, with
 * one linear indexOf search per item on every comparison.
 */
package app.privarix.home;

import com.norletor.privarix.data.model.Category;
import com.norletor.privarix.data.model.Theme;

import java.util.Comparator;
import java.util.List;

import kotlin.comparisons.ComparisonsKt;

// Orders categories (sortType 0) or themes by the position of their id in the given list
public final class IdOrderComparator implements Comparator {

   public final int sortType;
   public final List order;

   public IdOrderComparator(List order, int sortType) {
      this.sortType = sortType;
      this.order = order;
   }

   @Override
   public final int compare(Object first, Object second) {
     switch (this.sortType) {
       case 0:
         // indexOf returns -1 for an id missing from order, so unlisted items sort ahead of every
         // listed one. For example, with order [b, a] and ids a, b, c, the indices are 1, 0 and
         // -1, giving the order c, b, a.
         return ComparisonsKt.compareValues(this.order.indexOf(((Category)first).getId()), this.order.indexOf(((Category)second).getId()));
       default:
         // Any sortType other than 0 casts both items to Theme, so Category items here throw
         // ClassCastException.
         return ComparisonsKt.compareValues(this.order.indexOf(((Theme)first).getId()), this.order.indexOf(((Theme)second).getId()));
     }
   }
}
