/*
 * Forwards LogLevel messages to two sinks. One is java.util.logging, through EventTracer.logger
 * and EventTracer.logOnly; the other is trace events recorded on the tracer with a timestamp from
 * clock. The static methods reach only the java.util.logging sink, while the instance methods also
 * record an event when the level is not DEBUG and tracing is on.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class LogAdapter extends AbstractLogger {
    public final EventTracer tracer;
    public final TimeProvider clock;

    public LogAdapter(EventTracer tracer, TimeProvider clock) {
        // Both dependencies are checked for null at construction, and the error messages name them
        // tracer and time.
        this.tracer = (EventTracer) Preconditions2.checkNotNull(tracer, "tracer");
        this.clock = (TimeProvider) Preconditions2.checkNotNull(clock, "time");
    }

    public static void log(LogId reference, LogLevel level, String message) {
        Level javaLevel = toJavaLevel(level);
        if (EventTracer.logger.isLoggable(javaLevel)) {
            EventTracer.logOnly(reference, javaLevel, message);
        }
    }

    public static void logFormatted(LogId reference, LogLevel level, String messagePattern, Object... arguments) {
        Level javaLevel = toJavaLevel(level);
        if (EventTracer.logger.isLoggable(javaLevel)) {
            EventTracer.logOnly(reference, javaLevel, MessageFormat.format(messagePattern, arguments));
        }
    }

    public static Level toJavaLevel(LogLevel level) {
        // ERROR and WARNING map to FINE, INFO maps to FINER, and every other level, including
        // DEBUG, maps to FINEST.
        switch (level) {
            case ERROR:
            case WARNING:
                return Level.FINE;
            case INFO:
                return Level.FINER;
            default:
                return Level.FINEST;
        }
    }

    public static TraceEvent.Severity toMessageType(LogLevel level) {
        switch (level) {
            case ERROR:
                return TraceEvent.Severity.CT_ERROR;
            case WARNING:
                return TraceEvent.Severity.CT_WARNING;
            default:
                return TraceEvent.Severity.CT_INFO;
        }
    }

    @Override
    public void log(LogLevel level, String message) {
        log(tracer.getLogId(), level, message);
        if (isEnabled(level)) {
            emit(level, message);
        }
    }

    @Override
    public void logFormatted(LogLevel level, String messagePattern, Object... arguments) {
        Level javaLevel = toJavaLevel(level);
        // The pattern is formatted only if one of the two sinks will use it. Otherwise null is
        // passed on, and neither sink reads it.
        String messageText = isEnabled(level) || EventTracer.logger.isLoggable(javaLevel) ? MessageFormat.format(messagePattern, arguments) : null;
        log(level, messageText);
    }

    public final boolean isEnabled(LogLevel level) {
        boolean isLevelGreaterThanDebug = level != LogLevel.DEBUG;
        if (!isLevelGreaterThanDebug || !this.tracer.isTraceEnabled()) {
            return false;
        }
        return true;
    }

    public final void emit(LogLevel level, String message) {
        // DEBUG is never recorded, even when emit is called directly.
        if (level == LogLevel.DEBUG) {
            return;
        }
        this.tracer.reportEvent(new TraceEvent.Builder().setDescription(message).setSeverity(toMessageType(level)).setTimestamp(this.clock.currentTime()).build());
    }
}
