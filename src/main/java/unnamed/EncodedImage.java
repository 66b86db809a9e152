/*
 * Holds an encoded image's bytes with its MIME type, segment list, encoding and optional pixel
 * size. The bit count, extra payload and minimum-size hints are mutable and can be set after
 * construction.
 */
package unnamed;

import java.util.List;

public final class EncodedImage {
    public final byte[] data;
    public final String mimeType;
    public final int width;
    public final int height;
    /**
     * Starts at eight bits per data byte, or 0 when data is null, and can be overwritten through
     * setBitCount.
     */
    public int bitCount;
    public Object extra;
    public final List segments;
    public final String encoding;
    /**
     * Optional hint that stays null until setMinHeight is called; minWidth works the same way with
     * setMinWidth.
     */
    public Integer minHeight;
    public Integer minWidth;

    public EncodedImage(byte[] data, String mimeType, List segments, String encoding) {
        // Passes -1 for both dimensions to mark the size as unknown, so hasSize returns false.
        this(data, mimeType, segments, encoding, -1, -1);
    }

    /**
     * Takes height before width, unlike the field order: arguments 480 and 640 give width 640 and
     * height 480.
     */
    public EncodedImage(byte[] data, String mimeType, List segments, String encoding, int height, int width) {
        this.data = data;
        this.bitCount = data == null ? 0 : data.length * 8;
        this.mimeType = mimeType;
        this.segments = segments;
        this.encoding = encoding;
        this.width = width;
        this.height = height;
    }

    public final List getSegments() {
        return this.segments;
    }

    public final String getEncoding() {
        return this.encoding;
    }

    public final int getBitCount() {
        return this.bitCount;
    }

    public final Object getExtra() {
        return this.extra;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    /**
     * A zero dimension still counts as known; only negative values mark a size as absent.
     */
    public final boolean hasSize() {
        return this.width >= 0 && this.height >= 0;
    }

    public final void setMinHeight(Integer num) {
        this.minHeight = num;
    }

    public final void setMinWidth(Integer num) {
        this.minWidth = num;
    }

    public final void setBitCount(int i) {
        this.bitCount = i;
    }

    public final void setExtra(Object obj) {
        this.extra = obj;
    }
}
