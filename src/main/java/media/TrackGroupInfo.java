/*
 * Pairs a track group with per-track selection flags, one entry per track index.
 */
package media;

/** A track group and which of its tracks the player has selected. */
public final class TrackGroupInfo {

    public final MediaTrackGroup trackGroup;
    public final boolean[] selected;

    public TrackGroupInfo(MediaTrackGroup trackGroup, boolean[] selected) {
        this.trackGroup = trackGroup;
        this.selected = selected;
    }
}
