/*
 * Builds a QuickJS spider for a script path. It first tries to load the jar at url into the shared
 * SpiderHost held in SpiderStore and fetch that jar's DexClassLoader under a key derived from the
 * URL. If that step fails, the spider is built with a null loader rather than giving up. Only a
 * failure to reach the host, or to construct or initialise the spider, produces a SpiderNull.
 */
package app.spider;

import android.support.v4.media.session.IndexedHolder;

import com.fongmi.android.tv.App;
import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;

import dalvik.system.DexClassLoader;

import loader.SpiderHost;

import util.UrlKeys;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/** Creates a QuickJS spider, with the class loader of its jar when that loads. */
public final  class QuickJsSpiderFactory implements Function {
    public final IndexedHolder factory;
    public final String scriptPath;
    public final String url;
    public final String siteKey;
    public final String extend;

    public QuickJsSpiderFactory(IndexedHolder factory, String scriptPath, String url, String siteKey, String extend) {
        this.factory = factory;
        this.scriptPath = scriptPath;
        this.url = url;
        this.siteKey = siteKey;
        this.extend = extend;
    }

    @Override public Object apply(Object o) {
        Spider spider;
        try {
            // This cast sits outside the inner try, so a missing or wrongly typed host falls to
            // the outer catch and yields SpiderNull.
            SpiderHost host = (SpiderHost) SpiderStore.cache.first;
            DexClassLoader loader;
            try {
                // The same derived key is used for both loading and lookup, so the two always
                // refer to the same map entry.
                String key = UrlKeys.keyOf(url);
                host.load(key, url);
                // If no loader was stored under the key, get returns null and the spider is built
                // without a loader, just as when loading throws.
                loader = (DexClassLoader) ((ConcurrentHashMap) host.loaders).get(key);
            } catch (Throwable e) {
                e.printStackTrace();
                loader = null;
            }
            com.fongmi.quickjs.crawler.Spider jsSpider = new com.fongmi.quickjs.crawler.Spider(scriptPath, loader);
            spider = jsSpider;
            spider.siteKey = siteKey;
            // The site key is set before init so that initialisation already sees it.
            jsSpider.init(App.instance, extend);
        } catch (Throwable e) {
            e.printStackTrace();
            spider = new SpiderNull();
        }
        return spider;
    }
}
