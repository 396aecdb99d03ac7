// Stand-in for the media library's extractor input.
package androidx.media3.extractor;

import java.io.IOException;

public interface ExtractorInput {
    /** Reads exactly length bytes; EOFException when the input ends first. */
    void readFully(byte[] buffer, int offset, int length) throws IOException;

    long getPosition();
}
