/*
 * Defines the spider contract: init gets the context and the site's ext before use, and the base
 * answers proxy requests with null.
 */
package com.github.catvod.crawler;

import android.content.Context;

import java.util.Map;

/** A site's crawler. The base does nothing; jar, Python and QuickJS spiders override it. */
public class Spider {
    /** The key of the site this spider serves. */
    public String siteKey;

    /** Sets the spider up with the site's ext. */
    public void init(Context context, String extend) throws Exception {
    }

    /** Answers a local proxy request, or null. */
    public Object[] proxy(Map params) {
        return null;
    }
}
