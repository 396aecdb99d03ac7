// Stand-in for the media library's HTTP DRM license callback: keeps the request headers in n.
package com.bumptech.glide;

import drm.DrmCallback;

import java.util.HashMap;

import net.HttpFactory;

public final class l_2 implements DrmCallback {

    /** Headers sent with each key request. */
    public final HashMap<String, String> n = new HashMap<>();

    /** No request is made here, so the URL and factory are not kept. */
    public l_2(String url, boolean forceLicenseUri, HttpFactory factory) {
    }
}
