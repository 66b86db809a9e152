/*
 * A read-only list iterator in both directions over positions 0 to size-1, with subclasses
 * supplying elementAt. next reads at the cursor and then moves forward, and previous moves back
 * and then reads.
 */
package unnamed;

import java.util.NoSuchElementException;
import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableListIterator;

public abstract class IndexedListIterator extends UnmodifiableListIterator {

   public final int size;
   /**
    * A cursor between elements, from 0 to size.
    */
   public int index;


   public IndexedListIterator(int size, int index) {
      // Index may equal size, so a size of 3 accepts 3 and starts at the end with hasNext false.
      Preconditions.checkPositionIndex(index, size);
      this.size = size;
      this.index = index;
   }

   public abstract Object elementAt(int index);

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final boolean hasPrevious() {
      return this.index > 0;
   }

   @Override
   public final Object next() {
      if(!this.hasNext()) {
         throw new NoSuchElementException();
      } else {
         return this.elementAt(this.index++);
      }
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final Object previous() {
      if(!this.hasPrevious()) {
         throw new NoSuchElementException();
      } else {
         return this.elementAt(--this.index);
      }
   }

   @Override
   public final int previousIndex() {
      // Gives -1 when the cursor is at the start.
      return this.index - 1;
   }
}
