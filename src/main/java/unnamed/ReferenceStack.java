/*
 * Stack of weakly held objects. track pushes a weak reference registered with the queue, and pop
 * returns the most recently tracked object still alive, or null.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import androidx.compose.runtime.collection.MutableVector;

public final class ReferenceStack {
   public final MutableVector refs = new MutableVector(new Reference[16], 0);
   public final ReferenceQueue queue = new ReferenceQueue();

   // Drops every reference whose referent has already been collected.
   public final void drainQueue() {
      Reference it;
      do {
         it = this.queue.poll();
         if (it != null) {
            // The queue hands back the same Reference objects that were added, so each one is
            // found in the vector.
            this.refs.remove(it);
         }
      } while(it != null);

   }

   public final Object pop() {
      this.drainQueue();

      while(true) {
         while(this.refs.isNotEmpty()) {
            MutableVector list = this.refs;
            // Cleared references met here are discarded and the search continues downward.
            Object value = ((Reference)list.removeAt(list.getSize() - 1)).get();
            if (value != null) {
               return value;
            }
         }

         return null;
      }
   }

   public final void track(Object value) {
      this.drainQueue();
      this.refs.add(new WeakReference(value, this.queue));
   }
}
