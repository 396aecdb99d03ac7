// Stand-in for the media library's extractor contract.
package z2;

import java.io.IOException;

public interface o_2 {
    /** Whether the input starts like this extractor's format. */
    boolean a(p_2 input);

    /** Takes the output the tracks go to. */
    void e(q_2 output);

    /** Reads on; 0 to be called again, -1 at the end of input. */
    int d(p_2 input, ac.c_2 seekPosition) throws IOException;

    /** The input continues from this position, at this time. */
    void c(long position, long timeUs);

    void release();
}
