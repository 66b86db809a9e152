/*
 * Makes threads that, once started, set their own priority and, if given, a StrictMode thread
 * policy before running the task. Threads come from the default executor factory and are renamed
 * with the given name and a counter that starts at 0.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class PriorityThreadFactory implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    public final String name;
    public final int priority;
    public final StrictMode.ThreadPolicy strictModePolicy;
    public final AtomicLong threadNumber = new AtomicLong();

    public PriorityThreadFactory(String name, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.name = name;
        this.priority = priority;
        this.strictModePolicy = threadPolicy;
    }

    public final void runWrapped(final Runnable runnable) {
        // This runs on the new thread itself, because Process.setThreadPriority changes the
        // calling thread. Doing it in newThread would change the creating thread instead.
        android.os.Process.setThreadPriority(this.priority);
        StrictMode.ThreadPolicy threadPolicy = this.strictModePolicy;
        if (threadPolicy != null) {
            StrictMode.setThreadPolicy(threadPolicy);
        }
        runnable.run();
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        Thread newThread = DEFAULT_FACTORY.newThread(() -> PriorityThreadFactory.this.runWrapped(runnable));
        // Locale.ROOT keeps the number formatting independent of the device locale. With name
        // "io", names read "io Thread #0", "io Thread #1".
        newThread.setName(String.format(Locale.ROOT, "%s Thread #%d", this.name, Long.valueOf(this.threadNumber.getAndIncrement())));
        return newThread;
    }
}
