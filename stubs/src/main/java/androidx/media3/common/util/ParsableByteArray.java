// Stand-in for the media library's parsable byte array: reads an array from position `b`, numbers
// little-endian.
package androidx.media3.common.util;

public class ParsableByteArray {
    private final byte[] data;
    public int b;

    public ParsableByteArray(byte[] data) {
        this.data = data;
    }

    /** Bytes left. */
    public int a() {
        return data.length - b;
    }

    /** Unsigned byte. */
    public int A() {
        return data[b++] & 0xFF;
    }

    /** Skips n bytes. */
    public void O(int n) {
        b += n;
    }

    /** Reads length bytes into dest from offset. */
    public void k(int offset, int length, byte[] dest) {
        System.arraycopy(data, b, dest, offset, length);
        b += length;
    }

    public short q() {
        return (short) (A() | A() << 8);
    }

    public int o() {
        return (q() & 0xFFFF) | q() << 16;
    }

    public long p() {
        return (o() & 0xFFFFFFFFL) | (long) o() << 32;
    }
}
