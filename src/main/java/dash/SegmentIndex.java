/*
 * Declares how a DASH representation maps segment numbers to URLs and times, and which segments
 * exist or are available at a given wall-clock time. Times are in microseconds, and counts depend
 * on the period duration passed in.
 */
package dash;

import manifest.SegmentUri;

/** Indexes the segments of a DASH representation. */
public interface SegmentIndex {

    SegmentUri getSegmentUrl(long segmentNum);

    boolean isExplicit();

    long getSegmentCount(long periodDurationUs);

    long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs);

    long getFirstSegmentNum();

    long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs);

    long getTimeUs(long segmentNum);

    long getSegmentNum(long timeUs, long periodDurationUs);

    long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs);

    long getDurationUs(long segmentNum, long periodDurationUs);
}
