/*
 * A Closeable reader driven by calling nextFrame with a Handler2, whose callbacks receive each
 * frame kind: settings and their ack, data, headers, push promises, priority, ping, stream reset,
 * go-away and window updates.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.util.List;

public interface FrameReader extends Closeable {

    public interface Handler2 {
        void ackSettings();

        /**
         * The only callback that declares a checked exception, EOFException, while the data is
         * read from bufferedSource.
         */
        void data(boolean finished, int streamId, BufferSource bufferedSource, int length, int paddedLength) throws EOFException;

        void goAway(int lastGoodStreamId, ErrorCode errorCode, ByteString byteString);

        void headers(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId, List list, HeaderList headerList);

        void ping(boolean ack, int payload1, int payload2);

        void priority(int streamId, int streamDependency, int weight, boolean exclusive);

        void pushPromise(int streamId, int promisedStreamId, List list);

        void rstStream(int streamId, ErrorCode errorCode);

        void settings(boolean clearPrevious, Settings settings);

        void windowUpdate(int streamId, long windowSizeIncrement);
    }

    /**
     * One handler is passed per call; reading failures surface as IOException.
     */
    boolean nextFrame(Handler2 handler) throws IOException;
}
