package unnamed;

import java.util.List;

public class UninitializedMessageException extends RuntimeException {
    /**
     * This is always null, since the lite runtime cannot name the missing fields.
     */
    public final List<String> missingFields = null;

    public UninitializedMessageException(ProtoMessage message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }


    /**
     * This carries the same message into a ProtoParseException.
     */
    public ProtoParseException toProtoException() {
        return new ProtoParseException(getMessage());
    }
}
