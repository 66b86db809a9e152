package unnamed;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Builder for a ThreadFactory. Every setting left null means the backing factory's own value is
 * kept.
 */
public final class ThreadFactoryBuilder {
    public String namePattern = null;
    public Boolean daemon = null;
    public Integer priority = null;
    public Thread.UncaughtExceptionHandler uncaughtExceptionHandler = null;
    public ThreadFactory backingThreadFactory = null;

    /**
     * Creates a new {@link ThreadFactory} builder.
     */
    public ThreadFactoryBuilder() {
    }

    public static String format(String pattern, Object[] args) {
        return formatPattern(pattern, args);
    }

    public static ThreadFactory newThreadFactory(ThreadFactoryBuilder builder) {
        final String nameFormat = builder.namePattern;
        final Boolean daemon = builder.daemon;
        final Integer priority = builder.priority;
        final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = builder.uncaughtExceptionHandler;
        final ThreadFactory backingThreadFactory =
                (builder.backingThreadFactory != null)
                        ? builder.backingThreadFactory
                        : Executors.defaultThreadFactory();

        // The counter exists only when a name pattern is set and is shared by all threads of one
        // factory, so names are numbered 0, 1, 2 in creation order, even across threads.
        final AtomicLong count = (nameFormat != null) ? new AtomicLong(0) : null;

        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = backingThreadFactory.newThread(runnable);
                // A backing factory may refuse to create a thread; that is turned into an
                // immediate NullPointerException rather than a later failure.
                Objects.requireNonNull(thread);
                if (nameFormat != null) {
                    Object[] argst = new Object[1];
                    AtomicLong atomicLong = count;
                    Objects.requireNonNull(atomicLong);
                    argst[0] = atomicLong.getAndIncrement();
                    // With pattern "worker-%d" the third thread becomes "worker-2".
                    String argst1 = format(nameFormat, argst);
                    thread.setName(argst1);
                }
                if (daemon != null) {
                    thread.setDaemon(daemon.booleanValue());
                }
                if (priority != null) {
                    thread.setPriority(priority.intValue());
                }
                if (uncaughtExceptionHandler != null) {
                    thread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
                }
                return thread;
            }
        };
    }

    /**
     * Creates a new {@link ThreadFactory} with the specified builder parameters.
     */
    public ThreadFactory build() {
        return newThreadFactory(this);
    }

    /**
     * Sets the daemon flag for new threads.
     *
     * @param daemon whether or not new Threads created with this ThreadFactory will be daemon threads
     */
    public ThreadFactoryBuilder setDaemon(boolean daemon) {
        this.daemon = daemon;
        return this;
    }

    /**
     * Sets the naming format to use when naming threads ({@link Thread#setName}) which are created
     * with this ThreadFactory.
     *
     * @param pattern a String to be used as the name pattern for newly created threads, which can
     * include the %d placeholder to include the thread number
     * @return this for the builder pattern
     * @throws IllegalArgumentException if pattern contains invalid format specifiers
     */
    public ThreadFactoryBuilder setNamePattern(String pattern) {
        // validate pattern
        formatPattern(pattern, 0);
        this.namePattern = pattern;
        return this;
    }

    public static String formatPattern(String format, Object... args) {
        // Locale.ROOT keeps digits and other locale-sensitive output the same on every device
        // locale.
        return String.format(Locale.ROOT, format, args);
    }
}
