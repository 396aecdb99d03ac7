/*
 * Marks one HLS stream as prepared and holds its track groups; assertPrepared fails unless
 * prepared is set.
 */
package hls;

import source.TrackGroups;

import util.Checks;

/** Loads one HLS stream; once prepared it has its track groups. */
public class StreamWrapper {
    public boolean prepared;
    public TrackGroups trackGroups;

    public void assertPrepared() {
        Checks.checkState(prepared);
    }
}
