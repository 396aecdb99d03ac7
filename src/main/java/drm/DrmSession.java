/*
 * Holds the key set id it was opened from; the array is stored as passed.
 */
package drm;

/** A DRM session opened from its key set id. */
public class DrmSession {
    public final byte[] keySetId;

    public DrmSession(byte[] keySetId) {
        this.keySetId = keySetId;
    }
}
