/*
 * A base for checked exceptions that skip stack capture.
 */
package unnamed;

public abstract class LightweightException extends Exception {
    /**
     * Read once at class initialization, and true only when the surefire test class path property
     * is set.
     */
    public static final boolean IS_TEST_ENVIRONMENT = System.getProperty("surefire.test.class.path") != null;

    public static final StackTraceElement[] EMPTY_STACK_TRACE = {};


    public LightweightException() {
    }

    public LightweightException(Throwable cause) {
        super(cause);
    }

    // Never captures a stack trace.
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
