/*
 * Lists the item indices to keep composed: pinned items found again by key, then every index of
 * the sticky range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectionIndices {
   public static final List collectVisibleIndices(ItemAdapter itemProvider, PinnedItemList visibleItems, BoundsInfo stickyItems) {
      if (!stickyItems.hasIntervals() && visibleItems.isEmpty()) {
         return Reflection.emptyList();
      } else {
         // With pinned items resolving to 1 and 4 and a sticky range of 3..5, the result is [1, 3,
         // 4, 5]; 4 is skipped in the loop and added by the range.
         List result = new ArrayList();
         NumberProgression stickyItemsRange;
         if (stickyItems.hasIntervals()) {
            // The range end is clamped to the last item: start 3, end 10 and 6 items give 3..5.
            stickyItemsRange = new NumberRange(stickyItems.getStart(), Math.min(stickyItems.getEnd(), itemProvider.getItemCount() - 1));
         } else {
            stickyItemsRange = NumberRange.Companion.getEmpty();
         }

         int size = visibleItems.size();

         // Pinned items outside the range are added first; the range itself is appended below.
         for (int i = 0; i < size; i++) {
            PinnedItemList.PinnedItem item = (PinnedItemList.PinnedItem)visibleItems.get(i);
            // Finds the item's current position from its key, starting from its last known index;
            // results outside 0 to item count minus 1 are dropped.
            int realIndex = ItemIndexResolver.findIndexByKey(itemProvider, item.getKey(), item.getIndex());
            if ((realIndex < stickyItemsRange.getFirst() || realIndex > stickyItemsRange.getLast()) && realIndex >= 0 && realIndex < itemProvider.getItemCount()) {
               result.add(Integer.valueOf(realIndex));
            }
         }

         int index = stickyItemsRange.getFirst();
         int last = stickyItemsRange.getLast();
         if (index <= last) {
            // Adding before the equality test and incrementing after it keeps index from
            // overflowing when last is Integer.MAX_VALUE.
            while(true) {
               result.add(Integer.valueOf(index));
               if (index == last) {
                  break;
               }

               ++index;
            }
         }

         return result;
      }
   }
}
