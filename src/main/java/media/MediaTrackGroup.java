package media;

/** A group of tracks of one media source; overrides are keyed by it. */
public final class MediaTrackGroup {
}
