/*
 * Builds a spider from a class in a named jar. apply asks the host to load the jar from its URL,
 * takes that jar's DexClassLoader from the host's loader map, and instantiates the class named by
 * the site's class name. It then sets the site key and initialises the spider with the extend
 * string. The input is ignored, and any throwable is printed and turned into a SpiderNull, so
 * callers always receive a spider.
 */
package app.spider;

import com.fongmi.android.tv.App;
import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;

import dalvik.system.DexClassLoader;

import loader.SpiderHost;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/** Creates a spider from a class in a loaded jar; returns a {@link SpiderNull} on failure. */
public final  class DexSpiderFactory implements Function {
    public final String jarName;
    public final String url;
    public final String className;
    public final String siteKey;
    public final String extend;
    public final SpiderHost host;

    public DexSpiderFactory(SpiderHost host, String jarName, String url, String className, String siteKey, String extend) {
        this.host = host;
        this.jarName = jarName;
        this.url = url;
        this.className = className;
        this.siteKey = siteKey;
        this.extend = extend;
    }

    @Override public Object apply(Object o) {
        try {
            // The jar must be loaded first so that the loader map holds an entry under jarName
            // before the lookup below.
            host.load(jarName, url);
            // The class name is whatever follows "csp_", for example "csp_Demo" loads
            // com.github.catvod.spider.Demo. A name without "csp_" splits into one element, so
            // index 1 throws and the catch returns SpiderNull.
            Spider spider = (Spider) ((DexClassLoader) ((ConcurrentHashMap) host.loaders).get(jarName))
                    .loadClass("com.github.catvod.spider." + className.split("csp_")[1]).newInstance();
            spider.siteKey = siteKey;
            spider.init(App.instance, extend);
            return spider;
        } catch (Throwable e) {
            e.printStackTrace();
            return new SpiderNull();
        }
    }
}
