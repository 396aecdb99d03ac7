// Stand-in for the media library's extractor contract.
package androidx.media3.extractor;

import java.io.IOException;

public interface Extractor {
    /** Whether the input starts like this extractor's format. */
    boolean sniff(ExtractorInput input);

    /** Takes the output the tracks go to. */
    void init(ExtractorOutput output);

    /** Reads on; 0 to be called again, -1 at the end of input. */
    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    /** The input continues from this position, at this time. */
    void seek(long position, long timeUs);

    void release();
}
