/*
 * A Closeable whose close throws no checked exception and that reports a timestamp.
 */
package unnamed;

import java.io.Closeable;

public interface TimedCloseable extends Closeable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close();

    long getTimestamp();
}
