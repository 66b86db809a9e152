/*
 * Immutable holder whose fields are public and final; cause() returns the same throwable as the
 * field, and messageOf turns a frame into exception text.
 */
package unnamed;

/**
 * The outcome of a remote call as RequestException carries it: a status code, an optional
 * description and the throwable that caused it.
 */
public final class Frame {
    public final int code;
    public final String description;
    public final Throwable cause;

    public Frame(int code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    public Throwable cause() {
        return cause;
    }

    /** The exception message for a frame: its code, then its description when it has one. */
    public static String messageOf(Frame frame) {
        // Example: code 7 with description "timeout" gives "7: timeout", and a null description
        // gives "7". An empty description still gets the colon, giving "7: ".
        return frame.description == null ? String.valueOf(frame.code) : frame.code + ": " + frame.description;
    }
}
