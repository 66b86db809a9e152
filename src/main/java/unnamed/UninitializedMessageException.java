/*
 * Signals a protobuf message that lacks required fields, using a fixed text, and converts to
 * InvalidProtocolBufferException.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

public class UninitializedMessageException extends RuntimeException {
    /**
     * Always null, since the constructor ignores its message argument.
     */
    public final List<String> missingFields = null;

    public UninitializedMessageException(MessageLite message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }


    /**
     * Passes on only the message text, with no cause.
     */
    public InvalidProtocolBufferException toProtoException() {
        return new InvalidProtocolBufferException(getMessage());
    }
}
