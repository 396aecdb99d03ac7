/*
 * UNSUPPORTED is one shared instance with no behavior of its own.
 */
package drm;

/** Gives DRM sessions for a media item; UNSUPPORTED for items without DRM. */
public interface DrmProvider {

    DrmProvider UNSUPPORTED = new DrmProvider() {
    };
}
