package unnamed;

public final class CharBufferPool extends CharArrayPool2 {
   public static final CharBufferPool INSTANCE = new CharBufferPool();

   public final void release(char[] array) {
      Intrinsics.checkNotNullParameter(array, "array");
      recycle(array);
   }

   /**
    * Always requests 128-char arrays from the shared pool through obtain.
    */
   public final char[] obtain() {
      return super.obtain(128);
   }
}
