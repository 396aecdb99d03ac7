// Stand-in for the media library's default extractor input, here over bytes held in memory.
package androidx.media3.extractor;

import java.io.EOFException;

public class DefaultExtractorInput implements ExtractorInput {
    private final byte[] data;
    private int position;
    private int peekPosition;

    public DefaultExtractorInput(byte[] data) {
        this.data = data;
    }

    private void copy(int from, byte[] buffer, int offset, int length) throws EOFException {
        if (from + length > data.length) {
            throw new EOFException();
        }
        System.arraycopy(data, from, buffer, offset, length);
    }

    @Override
    public void readFully(byte[] buffer, int offset, int length) throws EOFException {
        copy(position, buffer, offset, length);
        position += length;
        peekPosition = position;
    }

    @Override
    public long getPosition() {
        return position;
    }

    /** Reads ahead without moving the position; false at the very end if allowed. */
    public boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws EOFException {
        if (allowEndOfInput && peekPosition == data.length) {
            return false;
        }
        copy(peekPosition, buffer, offset, length);
        peekPosition += length;
        return true;
    }
}
