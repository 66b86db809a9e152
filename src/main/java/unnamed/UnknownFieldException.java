/*
 * A serialization error; the int constructor builds its message from an index, so 5 gives "An
 * unknown field for index 5".
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(String str) {
        super(str);
    }

    public UnknownFieldException(int i) {
        this("An unknown field for index " + i);
    }
}
