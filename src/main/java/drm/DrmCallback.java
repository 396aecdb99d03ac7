package drm;

/** Answers the DRM manager's key requests. */
public interface DrmCallback {
}
