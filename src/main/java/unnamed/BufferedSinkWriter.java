/*
 * Wraps a Sink with an in-memory Buffer so that small writes collect in the buffer and reach the
 * sink in larger chunks. Each appending method adds to the buffer and then calls
 * emitCompleteSegments, which forwards only the bytes the buffer counts as complete segments. The
 * rest stays buffered until emit, flush or close sends it. After close sets the closed flag, the
 * write, emit and flush methods throw IllegalStateException.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class BufferedSinkWriter implements BufferedSink {
    /**
     * Downstream target. It receives bytes only from emit, emitCompleteSegments, flush and close,
     * and close also closes it.
     */
    public final Sink sink;

    /**
     * Staging area created with each writer and exposed through j(), so bytes appended there
     * directly are sent by the next emit.
     */
    public final Buffer buffer;

    /**
     * Set only by close and never cleared, so a closed writer cannot be reopened.
     */
    public boolean closed;

    public BufferedSinkWriter(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        this.sink = sink;
        this.buffer = new Buffer();
    }

    @Override
    public Buffer j() {
        return this.buffer;
    }

    @Override
    public long writeAll(Source source) {
        Intrinsics.checkNotNullParameter(source, "source");
        long totalBytesRead = 0L;
        while (true) {
            long readCount = source.read(this.buffer, 8192L);
            if (readCount == -1) {
                break;
            }
            totalBytesRead += readCount;
            BufferedSink ignored = emitCompleteSegments();
        }
        return totalBytesRead;
    }

    @Override
    public void close() {
        if (this.closed) return;
        Throwable thrown = null;
        try {
            if (this.buffer.size() > 0L) {
                Sink sink1 = this.sink;
                Buffer buffer1 = this.buffer;
                sink1.write(buffer1, buffer1.size());
            }
        } catch (Throwable thrown1) {
            thrown = thrown1;
        }
        try {
            this.sink.close();
        } catch (Throwable thrown1) {
            if (thrown == null)
                thrown = thrown1;
        }
        this.closed = true;
        if (thrown != null)
            throw rethrow(thrown);
    }

    @Override
    public void flush() throws IOException {
        // Sends every buffered byte before asking the sink to flush, so the sink's flush covers
        // data still held here.
        if (this.closed) throw new IllegalStateException("closed");
        if (this.buffer.size() > 0L) {
            Sink sink1 = this.sink;
            Buffer buffer1 = this.buffer;
            sink1.write(buffer1, buffer1.size());
        }
        this.sink.flush();
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) throw new IllegalStateException("closed");
        this.buffer.write(source, byteCount);
        BufferedSink ignored = emitCompleteSegments();
    }

    @Override
    public int write(ByteBuffer source) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) throw new IllegalStateException("closed");
        int result = this.buffer.write(source);
        BufferedSink ignored = emitCompleteSegments();
        return result;
    }

    @Override
    public BufferedSink write(byte[] source) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) throw new IllegalStateException("closed");
        this.buffer.write(source);
        return emitCompleteSegments();
    }


    @Override
    public BufferedSink write(byte[] source, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) throw new IllegalStateException("closed");
        this.buffer.write(source, offset, byteCount);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink write(ByteString byteString) {
        Intrinsics.checkNotNullParameter(byteString, "byteString");
        if (this.closed) throw new IllegalStateException("closed");
        this.buffer.write(byteString);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink U(long l) {
        if (this.closed) throw new IllegalStateException("closed");
        this.buffer.U(l);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink m0(long l) {
        if (this.closed) throw new IllegalStateException("closed");
        this.buffer.m0(l);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink emit() {
        if (this.closed) throw new IllegalStateException("closed");
        long size = buffer.size();
        if (size > 0L)
            this.sink.write(this.buffer, size);
        return this;
    }

    @Override
    public BufferedSink emitCompleteSegments() {
        if (this.closed) throw new IllegalStateException("closed");
        // Bytes in an unfinished trailing segment are held back; when the count is 0, as with a
        // buffer smaller than one segment, the sink is not called.
        long byteCount = this.buffer.completeSegmentByteCount();
        if (byteCount > 0L)
            this.sink.write(this.buffer, byteCount);
        return this;
    }

    @Override
    public Timeout timeout() {
        // No timeout of its own: callers get the sink's timeout object.
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        return "buffer(" + this.sink + ')';
    }

    @Override
    public BufferedSink writeByte(int i) {
        if (this.closed) throw new IllegalStateException("closed");
        this.buffer.writeByte(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeInt(int i) {
        if (this.closed) throw new IllegalStateException("closed");
        this.buffer.writeInt(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeShort(int i) {
        if (this.closed) throw new IllegalStateException("closed");
        this.buffer.writeShort(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeUtf8(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        if (this.closed) throw new IllegalStateException("closed");
        this.buffer.writeUtf8(string);
        return emitCompleteSegments();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable, checked or not, propagates
        // unwrapped; the method never returns normally.
        throw (T) thrown;
    }
}
