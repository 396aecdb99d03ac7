/*
 * A static helper that rewinds a buffer to position 0 so it can be read again.
 */
package buffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/** ByteBuffer helpers. */
public final class ByteBuffers {

    private ByteBuffers() {
    }

    /** Rewinds the buffer so it is read from the start; null stays null. */
    public static ByteBuffer prepare(ByteBuffer buffer) {
        // Calling rewind through Buffer avoids ByteBuffer's own rewind override, which exists only
        // from Java 9.
        if (buffer != null) {
            ((Buffer) buffer).rewind();
        }
        return buffer;
    }
}
