package drm;

/** A playback's request for a DRM session. */
public class DrmRequest {
}
