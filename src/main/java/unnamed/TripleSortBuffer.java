/*
 * A growable int buffer used two ways. As a stack, it is filled by push3 or push4 and drained one
 * int at a time by pop. As a flat list of triples, sort orders it in place by first value, then
 * second, using a recursive quicksort over triple start indexes. size counts the ints in use, and
 * data grows by doubling.
 */
package unnamed;

import java.util.Arrays;

public final class TripleSortBuffer {
   public int size = 0;
   public int[] data;

   public TripleSortBuffer(int capacity) {
      this.data = new int[capacity];
   }

   /**
    * Arguments are triple start indexes. Example: (3,7,x) orders before (3,9,y); equal first and
    * second values also give true, and the third value is never compared.
    */
   public final boolean lessThan(int first, int second) {
      int[] values = this.data;
      int firstValue = values[first];
      int secondValue = values[second];
      boolean result;
      if (firstValue < secondValue) {
         result = true;
      } else if (firstValue == secondValue && values[first + 1] <= values[second + 1]) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Lomuto partition with the triple at end as the pivot. storeIndex starts one triple before
    * start and advances each time a triple orders before the pivot. The pivot is then swapped in
    * just after the last such triple.
    */
   public final int partition(int start, int end, int elementSize) {
      int storeIndex = start - elementSize;

      while (start < end) {
         if (this.lessThan(start, end)) {
            storeIndex += elementSize;
            this.swapTriples(storeIndex, start);
         }

         start += elementSize;
      }

      int pivotIndex = storeIndex + elementSize;
      this.swapTriples(pivotIndex, end);
      return pivotIndex;
   }

   /**
    * start and end are inclusive triple starts, and the pivot is excluded from both recursive
    * calls.
    */
   public final void sortRange(int start, int end, int elementSize) {
      if (start < end) {
         int pivot = this.partition(start, end, elementSize);
         this.sortRange(start, pivot - elementSize, elementSize);
         this.sortRange(pivot + elementSize, end, elementSize);
      }

   }

   public final void swapTriples(int first, int second) {
      int[] values = this.data;
      MyersDiff.swapEntries(values, first, second);
      MyersDiff.swapEntries(values, first + 1, second + 1);
      MyersDiff.swapEntries(values, first + 2, second + 2);
   }

   public final int get(int index) {
      return this.data[index];
   }

   public final int getSize() {
      return this.size;
   }

   public final boolean isNotEmpty() {
      boolean notEmpty;
      if (this.size != 0) {
         notEmpty = true;
      } else {
         notEmpty = false;
      }

      return notEmpty;
   }

   /**
    * Callers must check isNotEmpty first; on an empty buffer, size becomes -1 and data[-1] throws
    * ArrayIndexOutOfBoundsException.
    */
   public final int pop() {
      int newSize = this.size - 1;
      this.size = newSize;
      return this.data[newSize];
   }

   /**
    * The third slot stores offset itself, and the first two slots are shifted by it.
    */
   public final void push3(int first, int second, int offset) {
      int oldSize = this.size;
      int newSize = oldSize + 3;
      // Grows when the new entries would reach or pass the end, doubling the length once.
      if (newSize >= this.data.length) {
         int[] grown = Arrays.copyOf(this.data, this.data.length * 2);
         Intrinsics.checkNotNullExpressionValue(grown, "copyOf(this, newSize)");
         this.data = grown;
      }

      int[] values = this.data;
      values[oldSize] = first + offset;
      values[oldSize + 1] = second + offset;
      values[oldSize + 2] = offset;
      this.size = newSize;
   }

   public final void push4(int first, int second, int third, int fourth) {
      int oldSize = this.size;
      int newSize = oldSize + 4;
      if (newSize >= this.data.length) {
         int[] grown = Arrays.copyOf(this.data, this.data.length * 2);
         Intrinsics.checkNotNullExpressionValue(grown, "copyOf(this, newSize)");
         this.data = grown;
      }

      int[] values = this.data;
      values[oldSize] = first;
      values[oldSize + 1] = second;
      values[oldSize + 2] = third;
      values[oldSize + 3] = fourth;
      this.size = newSize;
   }

   public final void sort() {
      int currentSize = this.size;
      // push4 or single pops can leave a size that is not a multiple of three, which sort rejects;
      // a size of 0 or 3 needs no sorting.
      if (currentSize % 3 != 0) {
         throw new IllegalStateException("Array size not a multiple of 3");
      } else {
         if (currentSize > 3) {
            // currentSize - 3 is the start of the last triple.
            this.sortRange(0, currentSize - 3, 3);
         }

      }
   }
}
