/*
 * Declares logging by severity level, with plain and formatted messages, for subclasses to
 * implement.
 */
package unnamed;

public abstract class AbstractLogger {

    public abstract void log(LogLevel level, String message);

    public abstract void logFormatted(LogLevel level, String format, Object... args);

    public enum LogLevel {
        DEBUG, INFO, WARNING, ERROR
    }

}
