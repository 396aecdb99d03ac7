/*
 * Holds the fixed byte array given to answer DRM key requests.
 */
package offline;

import drm.DrmCallback;

/** Answers key requests with fixed bytes. */
public final class BytesDrmCallback implements DrmCallback {

    public final byte[] bytes;

    public BytesDrmCallback(byte[] bytes) {
        this.bytes = bytes;
    }
}
