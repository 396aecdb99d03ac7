// Stand-in for the media library's HTTP DRM license callback: keeps the license URL, its factory
// and the request headers (n).
package com.bumptech.glide;

import drm.DrmCallback;

import java.util.HashMap;

import net.HttpFactory;

public final class l_2 implements DrmCallback {

    /** Headers sent with each key request. */
    public final HashMap<String, String> n = new HashMap<>();

    public final String url;
    public final boolean forceLicenseUri;
    public final HttpFactory factory;

    public l_2(String url, boolean forceLicenseUri, HttpFactory factory) {
        this.url = url;
        this.forceLicenseUri = forceLicenseUri;
        this.factory = factory;
    }
}
