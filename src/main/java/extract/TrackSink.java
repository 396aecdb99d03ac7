/*
 * Records a track's latest format and every sample in arrival order, in three parallel lists that
 * share one index per sample.
 */
package extract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.media3.extractor.TrackOutput;
import media.TrackFormat;

/** One output track: keeps its format and its samples (time, flags and bytes) in order. */
public class TrackSink implements TrackOutput {
    public final int type;
    public TrackFormat format;
    public final List<Long> timesUs = new ArrayList<>();
    public final List<Integer> flags = new ArrayList<>();
    public final List<byte[]> samples = new ArrayList<>();

    public TrackSink(int type) {
        this.type = type;
    }

    @Override
    public void format(TrackFormat format) {
        // A later format replaces the earlier one; samples keep no link to the format in force
        // when they came.
        this.format = format;
    }

    @Override
    public void sample(long timeUs, int flags, byte[] data, int length) {
        timesUs.add(timeUs);
        this.flags.add(flags);
        // Copies only the first length bytes, so the caller may reuse data afterwards; a length
        // beyond data's size pads with zeros, and a negative one throws.
        samples.add(Arrays.copyOf(data, length));
    }
}
