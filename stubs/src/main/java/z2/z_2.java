// Stand-in for the media library's seek map.
package z2;

public interface z_2 {
    boolean isSeekable();

    long getDurationUs();

    /** The input position to read from for this time. */
    long getPosition(long timeUs);
}
