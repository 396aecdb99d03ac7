/*
 * Exposes a ByteBuffer as an InputStream; every read advances the buffer's own position, so the
 * buffer and the stream share one cursor.
 */
package buffer;

import java.io.InputStream;
import java.nio.ByteBuffer;

/** An InputStream reading a ByteBuffer from its position on. */
public final class ByteBufferStream extends InputStream {
    private final ByteBuffer buffer;

    public ByteBufferStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() {
        // Masking with 0xFF turns the signed byte into 0 to 255, which keeps -1 free to mean end
        // of stream.
        return buffer.hasRemaining() ? buffer.get() & 0xFF : -1;
    }

    @Override
    public int read(byte[] bytes, int offset, int length) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        int count = Math.min(length, buffer.remaining());
        buffer.get(bytes, offset, count);
        return count;
    }

    @Override
    public int available() {
        return buffer.remaining();
    }
}
