/*
 * Static helpers that flip a java.nio Buffer or set its position.
 */
package unnamed;

import java.nio.Buffer;

public abstract class BufferUtils {
    public static void flip(Buffer buffer) {
        buffer.flip();
    }

    public static void setPosition(Buffer buffer, int position) {
        buffer.position(position);
    }
}
