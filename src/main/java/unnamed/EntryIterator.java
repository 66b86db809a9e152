/*
 * Presents a BufferedMapIterator as a java.util.Iterator of Map.Entry. Eight entry objects bound
 * to this iterator are created up front and passed to the buffered iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator, MutableIteratorMarker {

   public final BufferedMapIterator iterator;

   public EntryIterator(MapStorage map) {
      MapEntryPair[] entries = new MapEntryPair[8];

      for (int i = 0; i < 8; ++i) {
         entries[i] = new MapEntryPairImpl(this);
      }

      this.iterator = new BufferedMapIterator(map, entries);
   }

   public boolean hasNext() {
      return this.iterator.hasNext();
   }

   public Map.Entry next() {
      return (Map.Entry)this.iterator.next();
   }

   public void remove() {
      this.iterator.remove();
   }

   /**
    * Forwards a key/value write to the underlying buffered iterator.
    */
   public final void putEntry(Object key, Object value) {
      this.iterator.putValue(key, value);
   }
}
