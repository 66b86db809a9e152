/*
 * A lazy mapping view over a Kotlin Sequence. Each call to iterator opens a fresh iterator on the
 * source and applies the transformer as each element is taken. Nothing is computed until
 * iteration, and iterating again reruns the transformer on every element. Removal through the
 * iterator is unsupported.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class SequenceMapper implements Sequence {

   public final Sequence sequence;
   public final Function1 transformer;

   public SequenceMapper(Sequence sequence, Function1 transformer) {
      // Null arguments fail at construction instead of on first iteration.
      Intrinsics.checkNotNullParameter(sequence, "sequence");
      Intrinsics.checkNotNullParameter(transformer, "transformer");
      this.sequence = sequence;
      this.transformer = transformer;
   }

   public static final Sequence getSource(SequenceMapper mapper) {
      return mapper.sequence;
   }

   public static final Function1 getTransformer(SequenceMapper mapper) {
      return mapper.transformer;
   }

   @Override
   public Iterator iterator() {

      class MappingIterator implements Iterator, KMappedMarker {

         public final Iterator iterator;

         {
            this.iterator = SequenceMapper.getSource(SequenceMapper.this).iterator();
         }

         @Override
         public boolean hasNext() {
            return this.iterator.hasNext();
         }

         @Override
         public Object next() {
            // The transformer runs once per next call; hasNext never invokes it.
            return SequenceMapper.getTransformer(SequenceMapper.this).invoke(this.iterator.next());
         }

         @Override
         public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      }

      return new MappingIterator();
   }
}
