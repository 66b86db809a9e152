package unnamed;

public abstract class FlagHolder implements BoundsProvider {
   public final AtomicCounter flags = new AtomicCounter(0);

   public final boolean hasFlag(int flag) {
      // True if any bit of flag is set, so a multi-bit flag matches on a partial overlap.
      return (flag & BitUtils.valueOf(this.flags.get())) != 0;
   }

   // Sets the flag atomically; returns at once if it is already set.
   public final void addFlag(int flag) {
      int current;
      // A failed compareAndSet means another thread changed the flags. The loop rereads them and
      // retries.
      do {
         current = BitUtils.valueOf(this.flags.get());
         if ((current & flag) != 0) {
            return;
         }
      } while(!this.flags.compareAndSet(current, BitUtils.valueOf(current | flag)));

   }
}
