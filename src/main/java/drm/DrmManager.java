package drm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import support.IndexedStrategy;

/**
 * Manages the DRM sessions of one scheme, getting keys through callback; offlineKeySetId plays
 * stored keys. No session is opened yet, so the other settings are not kept.
 */
public final class DrmManager implements DrmProvider {

    public final DrmCallback callback;
    public final List<Object> sessions = new ArrayList<>();
    public byte[] offlineKeySetId;

    public DrmManager(UUID scheme, DrmCallback callback, Map<String, String> parameters, boolean multiSession,
            int[] sessionTypes, boolean forceSecure, IndexedStrategy policy) {
        this.callback = callback;
    }
}
