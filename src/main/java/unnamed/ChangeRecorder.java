package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Callback contract for changes to values described by a serialization descriptor: clearing,
 * skipping an element index, and inserting int, long, string or object elements, or updating
 * object elements, at a given index.
 */
public interface ChangeRecorder {
   void onClear(SerialDescriptor descriptor);

   boolean onSkip(SerialDescriptor descriptor, int index);

   void onInsertFixed(SerialDescriptor descriptor, int index, int value);

   void onInsertLong(SerialDescriptor descriptor, int index, long value);

   void onInsertString(SerialDescriptor descriptor, int index, String value);

   void onInsertObject(SerialDescriptor descriptor, int index, SerializationStrategy strategy, Object value);

   void onUpdateObject(SerialDescriptor descriptor, int index, SerializationStrategy strategy, Object value);
}
