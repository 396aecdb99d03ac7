package drm;

/** The settings a DRM session would be created from. */
public class DrmConfig {
}
