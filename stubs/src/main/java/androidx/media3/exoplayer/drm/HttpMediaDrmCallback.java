// Stand-in for the media library's HTTP DRM license callback: keeps the license URL, its factory
// and the key request headers.
package androidx.media3.exoplayer.drm;

import drm.DrmCallback;

import java.util.HashMap;

import net.HttpFactory;

public final class HttpMediaDrmCallback implements DrmCallback {

    /** Headers sent with each key request. */
    public final HashMap<String, String> keyRequestProperties = new HashMap<>();

    public final String url;
    public final boolean forceLicenseUri;
    public final HttpFactory factory;

    public HttpMediaDrmCallback(String url, boolean forceLicenseUri, HttpFactory factory) {
        this.url = url;
        this.forceLicenseUri = forceLicenseUri;
        this.factory = factory;
    }
}
