/*
 * Keeps a last-in, first-out pool of spare char arrays, capped by PoolLimits.maxCharsInPool(),
 * with size tracking the total chars held. Both methods lock this object, so the deque and size
 * change together.
 */
package unnamed;

public abstract class CharArrayPool2 {
   
   public int size;
   public final CharArrayDeque pool = new CharArrayDeque();

   public final void recycle(char[] array) {
      NullChecks.checkNotNullParameter(array, "array");
      synchronized(this) {
         // An array is kept only if the total stays strictly below the limit. Otherwise it is
         // dropped.
         if(this.size + array.length < PoolLimits.maxCharsInPool()) {
            this.size += array.length;
            this.pool.addLast(array);
         }

         UnitObject unit = UnitObject.INSTANCE;
      }
   }

   public final char[] obtain(int size) {
      char[] chars;
      synchronized(this) {
         chars = (char[])this.pool.removeLastOrNull();
         if(chars != null) {
            this.size -= chars.length;
         } else {
            chars = null;
         }
      }

      // A pooled array is handed out whatever its length, so it may differ from size. A new array
      // is made only when the pool is empty.
      return chars == null ? new char[size] : chars;
   }
}
