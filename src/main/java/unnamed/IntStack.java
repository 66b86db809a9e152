/*
 * Growable int stack whose first size slots of elements hold the values, with the bottom at index
 * 0.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class IntStack {
   public int size;
   public int[] elements = new int[10];

   /**
    * Only resets size; the array keeps its capacity and its old values.
    */
   public final void clear() {
      size = 0;
   }

   public final int getSize() {
      return size;
   }

   /**
    * Returns the lowest matching index, or -1 when no value matches.
    */
   public final int indexOf(int element) {
      int index = -1;
      int count = size;

      for(int i = 0; i < count; ++i) {
         if (elements[i] == element) {
            index = i;
            break;
         }
      }

      return index;
   }

   public final boolean isEmpty() {
      boolean empty;
      if (size == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   /**
    * Requires size > 0; at 0 the read of index -1 throws ArrayIndexOutOfBoundsException.
    */
   public final int peek() {
      return elements[size - 1];
   }

   public final int get(int index) {
      return elements[index];
   }

   public final int peekOrDefault(int defaultValue) {
      int key;
      if (size > 0) {
         key = peek();
      } else {
         key = defaultValue;
      }

      return key;
   }

   public final int pop() {
      return elements[--size];
   }

   /**
    * A full array is doubled before storing, so the 11th push grows 10 slots to 20 and copies the
    * old values.
    */
   public final void push(int element) {
      int currentSize = size;
      int[] array = elements;
      if (currentSize >= array.length) {
         int[] newArray = Arrays.copyOf(array, array.length * 2);
         Intrinsics.checkNotNullExpressionValue(newArray, "copyOf(this, newSize)");
         elements = newArray;
      }

      array = elements;
      currentSize = size++;
      array[currentSize] = element;
   }
}
