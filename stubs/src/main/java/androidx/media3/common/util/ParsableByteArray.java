// Stand-in for the media library's parsable byte array: reads an array from its position, numbers
// little-endian.
package androidx.media3.common.util;

public class ParsableByteArray {
    private final byte[] data;
    private int position;

    public ParsableByteArray(byte[] data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        // No range check here; media3 throws IllegalArgumentException for a position below 0 or
        // past its limit.
        this.position = position;
    }

    /** Bytes left. */
    public int bytesLeft() {
        return data.length - position;
    }

    /** Unsigned byte. */
    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    /** Skips n bytes. */
    public void skipBytes(int n) {
        position += n;
    }

    /** Reads length bytes into buffer from offset. */
    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public short readLittleEndianShort() {
        return (short) (readUnsignedByte() | readUnsignedByte() << 8);
    }

    public int readLittleEndianInt() {
        return (readLittleEndianShort() & 0xFFFF) | readLittleEndianShort() << 16;
    }

    public long readLittleEndianLong() {
        return (readLittleEndianInt() & 0xFFFFFFFFL) | (long) readLittleEndianInt() << 32;
    }
}
