// Stand-in for the media library's track output; extract.TrackSink implements it.
package androidx.media3.extractor;

import media.TrackFormat;

public interface TrackOutput {
    /** Takes the track's format. */
    void format(TrackFormat format);

    /** One whole sample: its time, flags (1 key frame) and its first length bytes of data. */
    void sample(long timeUs, int flags, byte[] data, int length);
}
