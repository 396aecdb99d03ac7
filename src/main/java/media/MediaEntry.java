/*
 * Immutable media item whose nested Playback holds the DRM settings that decide how it plays.
 */
package media;

/** A media item; playback holds how it plays. */
public final class MediaEntry {

    public final Playback playback;

    public MediaEntry(Playback playback) {
        this.playback = playback;
    }

    /** Playback settings: drm is null for clear content. */
    public static final class Playback {

        public final DrmSettings drm;

        public Playback(DrmSettings drm) {
            this.drm = drm;
        }
    }
}
