/*
 * Holds the shared state of one HLS period: the callback to tell, the stream wrappers prepared
 * together, a count of those still pending, and the combined track groups.
 */
package hls;

import source.TrackGroups;

/** An HLS media period: its stream wrappers, prepared together, and the track groups they give. */
public class HlsPeriod {

    /** Told when the period is prepared and when it wants to go on loading. */
    public interface Callback {
        void onPrepared(HlsPeriod period);

        void onContinueLoadingRequested(HlsPeriod period);
    }

    public final Callback callback;
    /**
     * Starts as an empty array, so its length is 0 before wrappers are set.
     */
    public StreamWrapper[] wrappers = new StreamWrapper[0];
    /** The wrappers not yet prepared. */
    public int pendingPrepareCount;
    public TrackGroups trackGroups;

    public HlsPeriod(Callback callback) {
        this.callback = callback;
    }
}
