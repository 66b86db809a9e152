package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Base for checked exceptions. The message constructors reject a null or empty message. The no-arg
 * one leaves the message null.
 */
public abstract class CheckedMessageException extends Exception
{
    /**
     * Constructs a new {@link CheckedMessageException}.
     */
    public CheckedMessageException()
    {
        super();
    }

    /**
     * Constructs a new {@link CheckedMessageException}.
     *
     * @param message The detail message. Must not be empty (or null).
     * @throws java.lang.IllegalArgumentException if message is empty.
     */
    public CheckedMessageException(String message)
    {
        super(Preconditions.checkNotEmpty(message, "Detail message must not be empty"));
    }

    /**
     * Constructs a new {@link CheckedMessageException}.
     *
     * @param message The detail message. Must not be empty (or null).
     * @param cause   The original cause.
     * @throws java.lang.IllegalArgumentException if message is empty.
     */
    public CheckedMessageException(String message, Throwable cause)
    {
        super(Preconditions.checkNotEmpty(message, "Detail message must not be empty"), cause);
    }
}
