package unnamed;

import androidx.datastore.preferences.protobuf.FieldType;

/**
 * Converts values to another form and back.
 */
public interface ValueConverter {

    /**
     * Converts a value of the given type.
     *
     * @param from  field type.
     * @param field value to be converted.
     * @return converted value.
     */
    Object transform(FieldType from, Object field);

    /**
     * Converts a value back.
     *
     * @param value to be converted back.
     * @return converted value.
     */
    Object reverse(Object value);
}
