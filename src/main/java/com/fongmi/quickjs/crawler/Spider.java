/*
 * Runs a JavaScript spider in its own QuickJS context. init must run before proxy, since the
 * context is created only there; proxy calls the script's proxy function with the params map and
 * casts the result to an Object array.
 */
package com.fongmi.quickjs.crawler;

import android.content.Context;

import assets.AssetReader;

import com.whl.quickjs.wrapper.QuickJSContext;

import dalvik.system.DexClassLoader;

import java.io.InputStream;
import java.util.Map;

import loader.SpiderHost;

/** A QuickJS spider: init reads and runs the script, then init and proxy call its functions. */
public class Spider extends com.github.catvod.crawler.Spider {
    private final String scriptPath;
    private QuickJSContext context;

    public Spider(String scriptPath, DexClassLoader loader) {
        this.scriptPath = scriptPath;
    }

    @Override public void init(Context context, String extend) throws Exception {
        // The script stream is closed once the script has been evaluated, before the script's init
        // runs.
        try (InputStream in = SpiderHost.open(scriptPath)) {
            this.context = new QuickJSContext();
            // scriptPath is also passed as the evaluated file name, so the script's errors are
            // tied to that path.
            this.context.evaluate(AssetReader.readText(in), scriptPath);
        }
        this.context.call("init", extend);
    }

    @Override public Object[] proxy(Map params) {
        return (Object[]) context.call("proxy", params);
    }
}
