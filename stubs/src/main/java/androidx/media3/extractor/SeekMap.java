// Stand-in for the media library's seek map.
package androidx.media3.extractor;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    /** The input position to read from for this time. */
    long getPosition(long timeUs);
}
