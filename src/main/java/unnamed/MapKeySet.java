/*
 * Key view over a HashTrieMap. Membership and size ask the map itself, and each iterator walks
 * keys from the map's root node as it stands when the iterator is created.
 */
package unnamed;

import java.util.Iterator;

public final class MapKeySet extends SetBase implements KotlinCollectionMarker {
   public final HashTrieMap map;

   public MapKeySet(HashTrieMap map) {
      this.map = map;
   }

   @Override
   public boolean contains(Object key) {
      return this.map.containsKey(key);
   }

   @Override
   public int getSize() {
      return this.map.size();
   }

   @Override
   public Iterator iterator() {
      return new MapKeyIterator(this.map.getRootNode());
   }
}
