/*
 * Factories for a single-thread background executor with named maximum-priority threads, and for a
 * main-thread Handler that is created asynchronous on API 28 and above.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadHelper {

  public static ThreadPoolExecutor createExecutor(String threadName) {

    ThreadFactory threadFactory = r -> newNamedThread(threadName, r);

    // A core size of 0, a maximum of 1 and an unbounded queue make tasks run one at a time on at
    // most one thread. The thread exits after 15 idle seconds and is created again when new work
    // arrives.
    ThreadPoolExecutor executor = new ThreadPoolExecutor(
        0,
        1,
        15L,
        TimeUnit.SECONDS,
        new LinkedBlockingDeque<>(),
        threadFactory
    );

    // allow this executor's threads to be terminated after being idle
    executor.allowCoreThreadTimeOut(true);

    return executor;
  }

  public static Thread newNamedThread(String name, Runnable runnable) {
    Thread result = new Thread(runnable, name);
    result.setPriority(Thread.MAX_PRIORITY);
    return result;
  }

  public static Handler createMainHandler() {
    // Handler.createAsync exists only from API 28, so older versions fall back to an ordinary
    // main-looper Handler.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return HandlerFactory.createAsync(Looper.getMainLooper());
    }
    //noinspection HandlerLeak
    return new Handler(Looper.getMainLooper());
  }

  /**
   * Keeps the API 28-only call in a separate class, reached only behind the version check.
   */
  public abstract static class HandlerFactory {
    public static Handler createAsync(Looper looper) {
      return Handler.createAsync(looper);
    }
  }
}
