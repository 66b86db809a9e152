/*
 * Adapts the kotlinx.serialization encoder interfaces so that each per-element write goes through
 * one gate. Each encode*Element method first asks the subclass's shouldEncodeElement whether the
 * element at that descriptor index is wanted, and only then forwards to the matching single-value
 * encode method. Subclasses supply the primitive writers, encodeSerializableValue and the gate.
 * Collection starts, nullable values and not-null marks fall back to the library's default
 * implementations.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public abstract class AbstractCompositeEncoder implements Encoder, CompositeEncoder {
   @Override
   public abstract void encodeLong(long value);

   @Override
   public abstract void encodeInt(int value);

   @Override
   public abstract void encodeString(String value);

   @Override
   public abstract void encodeSerializableValue(SerializationStrategy serializer, Object value);

   /**
    * Decides for each element whether its value is written; returning false drops the value
    * without error, since every element method below calls this before writing anything.
    */
   public abstract boolean shouldEncodeElement(SerialDescriptor descriptor, int index);

   @Override
   public final void encodeIntElement(SerialDescriptor descriptor, int index, int value) {
      // The Kotlin-style null check throws for a null descriptor before the gate is consulted, so
      // even an element that would be skipped must carry a descriptor.
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      if (this.shouldEncodeElement(descriptor, index)) {
         this.encodeInt(value);
      }

   }

   @Override
   public final void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      if (this.shouldEncodeElement(descriptor, index)) {
         this.encodeLong(value);
      }

   }

   @Override
   public void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      Intrinsics.checkNotNullParameter(serializer, "serializer");
      if (this.shouldEncodeElement(descriptor, index)) {
         this.encodeSerializableValue(serializer, value);
      }

   }

   /**
    * Unlike the int, long and string variants, this method and encodeSerializableElement are not
    * final, so subclasses may change how object elements are written.
    */
   @Override
   public void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy serializer, Object value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      Intrinsics.checkNotNullParameter(serializer, "serializer");
      if (this.shouldEncodeElement(descriptor, index)) {
         this.encodeNullableSerializableValue(serializer, value);
      }

   }

   @Override
   public final void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
      Intrinsics.checkNotNullParameter(descriptor, "descriptor");
      Intrinsics.checkNotNullParameter(value, "value");
      if (this.shouldEncodeElement(descriptor, index)) {
         this.encodeString(value);
      }

   }

   @Override
   public CompositeEncoder beginCollection(SerialDescriptor descriptor, int collectionSize) {
      return Encoder.DefaultImpls.beginCollection(this, descriptor, collectionSize);
   }

   public void encodeNullableSerializableValue(SerializationStrategy serializer, Object value) {
      Encoder.DefaultImpls.encodeNullableSerializableValue(this, serializer, value);
   }

   @Override
   public void encodeNotNullMark() {
      Encoder.DefaultImpls.encodeNotNullMark(this);
   }
}
