/*
 * An immutable track entry: its group, its index within that group (which TrackClickListener uses
 * as the only override entry) and its display name.
 */
package app.player;

import media.TrackGroupInfo;

/** One track of a group, with the name shown for it. */
public final class TrackInfo {

    public final TrackGroupInfo group;
    public final int trackIndex;
    public final String trackName;

    public TrackInfo(TrackGroupInfo group, int trackIndex, String trackName) {
        this.group = group;
        this.trackIndex = trackIndex;
        this.trackName = trackName;
    }
}
