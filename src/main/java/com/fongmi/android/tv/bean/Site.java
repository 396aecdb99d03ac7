/*
 * Holds a config site's fields and gets its spider from the shared spider store by key, api, ext
 * and jar.
 */
package com.fongmi.android.tv.bean;

import app.spider.SpiderStore;

import com.github.catvod.crawler.Spider;

/** A site of the config: its key, spider api, ext and jar. */
public class Site {
    public String key;
    public String api;
    public String ext;
    public String jar;

    public boolean isEmpty() {
        // A null or empty key marks a site as absent, such as the empty Site that SiteConfig
        // returns for an unknown key.
        return key == null || key.isEmpty();
    }

    /** This site's spider, made once per key by the spider store. */
    public Spider spider() {
        return SpiderStore.cache.createSpider(key, api, ext, jar);
    }
}
