/*
 * Turns an EventSource into a FrameWriter whose data, flush, close and reset writes are wrapped as
 * tasks and handed to a listener's deliver, while settings and the maximum frame size go straight
 * to the EventSource. The constructor wraps the given listener in a SafeSubscriber, builds a
 * FrameHandler from it and the frame listener, and registers that handler on the EventSource. Each
 * task performs its write on the first call to next, then returns the FrameHandler's next stream.
 * A failed data or reset write reports the error to the FrameHandler and closes the EventSource.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class AsyncFrameWriter implements FrameWriter {
    public final EventSource.Listener listener;
    public final EventSource frameWriter;
    public final FrameHandler streamSource;

    public interface FrameListener extends FrameHandler.Listener {
    }

    public AsyncFrameWriter(EventSource.Listener listener, FrameListener frameListener, EventSource eventSource) {
        // The SafeSubscriber wrapper, not the raw listener, is both stored and passed to the
        // FrameHandler, so task delivery and the handler share one object.
        this.listener = new SafeSubscriber((EventSource.Listener) tp3.o(listener, "listener"));
        this.streamSource = new FrameHandler(this.listener, frameListener);
        eventSource.setListener(this.streamSource);
        this.frameWriter = eventSource;
    }

    public static EventSource getFrameWriter(AsyncFrameWriter writer) {
        return writer.frameWriter;
    }

    public static FrameHandler getStreamSource(AsyncFrameWriter writer) {
        return writer.streamSource;
    }

    // Runs its task once, before the first stream is handed out.
    public class RunOnceTask implements StreamSource.Callback {
        /**
         * Set only after task.run returns normally, so a task that throws runs again on the next
         * call to next.
         */
        public boolean ran;
        public final Runnable task;

        public RunOnceTask(Runnable runnable) {
            this.ran = false;
            this.task = runnable;
        }

        public final void runOnce() {
            if (this.ran) {
                return;
            }
            this.task.run();
            this.ran = true;
        }

        @Override // unnamed.StreamSource.Callback
        public InputStream next() {
            runOnce();
            return getStreamSource(AsyncFrameWriter.this).nextStream();
        }
    }

    public class CloseableTask extends RunOnceTask implements Closeable {
        public final Closeable closeable;

        public CloseableTask(Runnable runnable, Closeable closeable) {
            super(runnable);
            this.closeable = closeable;
        }

        @Override // java.io.Closeable, java.lang.AutoCloseable
        public void close() throws IOException {
            // Closing the task closes the data buffer, whether or not its write has run.
            this.closeable.close();
        }
    }

    @Override // unnamed.FrameWriter
    public void applySettings(StreamEncoder StreamEncoder) {
        // Applied directly rather than queued, so it takes effect before any write still waiting
        // inside an undelivered or unrun task.
        this.frameWriter.applySettings(StreamEncoder);
    }

    @Override // unnamed.FrameWriter
    public void writeData(final ReadableBuffer readableBuffer) {
        // The buffer is captured twice: by the write task and by the close hook that releases it.
        this.listener.deliver(new CloseableTask(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                try {
                    getFrameWriter(AsyncFrameWriter.this).writeData(readableBuffer);
                } catch (Throwable th) {
                    // reportError runs before close, so the cause is passed on even if closing the
                    // EventSource itself throws.
                    getStreamSource(AsyncFrameWriter.this).reportError(th);
                    getFrameWriter(AsyncFrameWriter.this).close();
                }
            }
        }, new Closeable() {
            @Override // java.io.Closeable, java.lang.AutoCloseable
            public void close() {
                readableBuffer.close();
            }
        }));
    }

    @Override // unnamed.FrameWriter
    public void flush() {
        // Unlike writeData and writeRstStream, this task has no catch, so a throw from flush
        // propagates out of next.
        this.listener.deliver(new RunOnceTask(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                getFrameWriter(AsyncFrameWriter.this).flush();
            }
        }));
    }

    @Override // unnamed.FrameWriter
    public void close() {
        // markClosing runs immediately, before the close task is even delivered, while the real
        // close waits until that task runs.
        this.frameWriter.markClosing();
        this.listener.deliver(new RunOnceTask(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                getFrameWriter(AsyncFrameWriter.this).close();
            }
        }));
    }

    @Override // unnamed.FrameWriter
    public void setMaxFrameSize(int i) {
        this.frameWriter.setMaxFrameSize(i);
    }

    @Override // unnamed.FrameWriter
    public void writeRstStream(final int i) {
        this.listener.deliver(new RunOnceTask(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // A reset aimed at an EventSource that is already closed is dropped with no write
                // and no error report.
                if (getFrameWriter(AsyncFrameWriter.this).isClosed()) {
                    return;
                }
                try {
                    getFrameWriter(AsyncFrameWriter.this).writeRstStream(i);
                } catch (Throwable th) {
                    getStreamSource(AsyncFrameWriter.this).reportError(th);
                    getFrameWriter(AsyncFrameWriter.this).close();
                }
            }
        }));
    }
}
