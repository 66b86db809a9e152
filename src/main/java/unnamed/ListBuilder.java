/*
 * Collects lazy-list item intervals. The constructor runs the given block on the new builder, so
 * each items call made inside the block appends an interval holding its key, type and content
 * functions. getItems returns an empty list while items is null.
 */
package unnamed;

import java.util.List;

public final class ListBuilder extends IntervalContentBase implements ItemScopeBuilder {
   public final MutableIntervals builder = new MutableIntervals();
   public List items;

   @Override
   public MutableIntervals getBuilder() {
      return this.builder;
   }

   public final List getItems() {
      List items = this.items;
      if (items == null) {
         items = Reflection.emptyList();
      }

      return items;
   }

   @Override
   public void items(int count, Function1 key, Function1 type, ItemContentFunction item) {
      this.getBuilder().addInterval(count, new ItemInterval(key, type, item));
   }

   public ListBuilder(Function1 block) {
      block.invoke(this);
   }
}
