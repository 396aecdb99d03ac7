/*
 * Gives sessions either from a DrmConfig or by scheme uuid and request.
 */
package drm;

import java.util.UUID;

/** Hands out DRM sessions. */
public interface DrmSessionProvider {

    DrmSession createDrmSession(DrmConfig config);

    /** The session for the scheme uuid and the request. */
    DrmSession getDrmSession(UUID uuid, DrmRequest request);
}
