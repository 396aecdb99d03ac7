// Stand-in for the media library's extractor input.
package z2;

import java.io.IOException;

public interface p_2 {
    /** Reads exactly length bytes; EOFException when the input ends first. */
    void readFully(byte[] buffer, int offset, int length) throws IOException;

    long getPosition();
}
