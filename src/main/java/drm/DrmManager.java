/*
 * Stores a DRM manager's configuration once at construction, in final fields that callers read
 * directly. Only the session list and offlineKeySetId can change afterwards. multiSession,
 * sessionTypes and forceSecure shape how sessions are opened, and policy is an IndexedStrategy.
 */
package drm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import support.IndexedStrategy;

/**
 * Manages the DRM sessions of one scheme, getting keys through callback; offlineKeySetId plays
 * stored keys.
 */
public final class DrmManager implements DrmProvider {

    public final UUID scheme;
    public final DrmCallback callback;
    public final Map<String, String> parameters;
    public final boolean multiSession;
    public final int[] sessionTypes;
    public final boolean forceSecure;
    public final IndexedStrategy policy;
    /**
     * Sessions are kept as plain objects in insertion order; the list starts empty with each
     * manager.
     */
    public final List<Object> sessions = new ArrayList<>();
    public byte[] offlineKeySetId;

    public DrmManager(UUID scheme, DrmCallback callback, Map<String, String> parameters, boolean multiSession,
            int[] sessionTypes, boolean forceSecure, IndexedStrategy policy) {
        this.scheme = scheme;
        this.callback = callback;
        this.parameters = parameters;
        this.multiSession = multiSession;
        this.sessionTypes = sessionTypes;
        this.forceSecure = forceSecure;
        this.policy = policy;
    }
}
