/*
 * Interface for writing values one at a time for kotlinx.serialization. DefaultImpls holds shared
 * default bodies that take the encoder as $this. Nullable values go through a default that checks
 * the serializer's descriptor first.
 */
package unnamed;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public interface ValueEncoder {

    void encodeBoolean(boolean value);


    void encodeEnum(int index);


    void encodeDouble(double value);

    void encodeLong(long value);


    void encodeString(String value);

    CompositeEncoder beginStructure(SerialDescriptor descriptor);


    CompositeEncoder encodeInlineElement(SerialDescriptor descriptor, int index);


    void encodeSerializableValue(SerializationStrategy serializer, Object value);


    void encodeNotNullMark();


    void encodeNull();


    abstract class DefaultImpls {

        /**
         * The default for an inline element opens a structure for the descriptor and ignores the
         * index.
         */
        public static CompositeEncoder encodeInlineElementDefault(ValueEncoder $this, SerialDescriptor descriptor, int index) {
            return $this.beginStructure(descriptor);
        }

        /**
         * The default end of a structure does nothing.
         */
        public static void endStructureDefault(ValueEncoder $this) {
        }


        /**
         * If the descriptor is nullable, the serializer handles null itself. Otherwise null is
         * written with encodeNull, and a value is written after encodeNotNullMark.
         */
        public static void encodeNullableSerializableValueDefault(ValueEncoder $this, SerializationStrategy serializer, Object value) {
            if (serializer.getDescriptor().isNullable()) {
                $this.encodeSerializableValue(serializer, value);
            } else if (value == null) {
                $this.encodeNull();
            } else {
                $this.encodeNotNullMark();
                $this.encodeSerializableValue(serializer, value);
            }
        }
    }
}
