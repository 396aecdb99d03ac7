/*
 * Tests the spider cache in LoaderHolder, installed as SpiderStore.cache, against a jar compiled
 * in setUp and served by a local HTTP server. One test shows how createSpider picks a Python,
 * JavaScript or jar-backed spider from the api string and which results it keeps per key. Another
 * shows setSpiderKey choosing which JS and Python spiders a proxy request reaches. The last finds
 * proxy targets by site key through SiteConfig and LiveConfig, and then through the jar's Proxy
 * class. Each test gets a new server, jar and LoaderHolder.
 */
package app.spider;

import static org.junit.Assert.*;

import android.support.v4.media.session.IndexedHolder;

import app.player.LoaderHolder;

import com.fongmi.android.tv.bean.Live;
import com.fongmi.android.tv.bean.Site;
import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;
import com.sun.net.httpserver.HttpServer;

import config.LiveConfig;
import config.SiteConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.tools.ToolProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import python.PythonHost;

@RunWith(RobolectricTestRunner.class)
public class SpiderStoreTest {
    private HttpServer server;
    /**
     * URL of the served jar, passed to createSpider, setSpiderKey and the site and live entries.
     */
    private String jar;
    private LoaderHolder cache;

    /** Serves a jar, compiled now, holding spider Demo (answers its site key) and Proxy (answers "jar"). */
    @Before public void setUp() throws Exception {
        File dir = Files.createTempDirectory("spider").toFile();
        String pkg = "package com.github.catvod.spider; public class ";
        File demo = write(dir, "Demo", pkg + "Demo extends com.github.catvod.crawler.Spider {"
                + " public Object[] proxy(java.util.Map m) { return new Object[]{siteKey}; } }");
        File proxy = write(dir, "Proxy", pkg + "Proxy { public static Object[] proxy(java.util.Map m) { return new Object[]{\"jar\"}; } }");
        // Compiles against target/classes, where Spider must already be built; a non-zero result
        // means compilation failed and setup stops.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null,
                "-cp", "target/classes", "-d", dir.getPath(), demo.getPath(), proxy.getPath()));
        File jarFile = new File(dir, "s.jar");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jarFile))) {
            for (String name : new String[]{"Demo", "Proxy"}) {
                // Entry names follow the package path so the classes can be found as
                // com.github.catvod.spider.Demo and Proxy inside the jar.
                out.putNextEntry(new ZipEntry("com/github/catvod/spider/" + name + ".class"));
                out.write(Files.readAllBytes(new File(dir, "com/github/catvod/spider/" + name + ".class").toPath()));
            }
        }
        // The jar is read once; every request for /s.jar gets the same bytes, with their exact
        // length sent as the content length.
        byte[] bytes = Files.readAllBytes(jarFile.toPath());
        // Port 0 lets the system choose a free port, which is read back to build the jar URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/s.jar", ex -> {
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        jar = "http://127.0.0.1:" + server.getAddress().getPort() + "/s.jar";
        // Sets the static SpiderStore.cache as well as the field, so code that reaches the cache
        // through SpiderStore sees this instance.
        cache = SpiderStore.cache = new LoaderHolder(7);
    }

    @After public void tearDown() {
        server.stop(0);
    }

    private static File write(File dir, String name, String text) throws Exception {
        File file = new File(dir, name + ".java");
        Files.writeString(file.toPath(), text);
        return file;
    }

    /**
     * Returns a spider whose proxy answers a fixed string, so a test can tell which spider a
     * request reached.
     */
    private static Spider answering(String answer) {
        return new Spider() {
            @Override public Object[] proxy(Map params) {
                return new Object[]{answer};
            }
        };
    }

    @Test public void createSpiderByApiAndCachesByKey() throws Exception {
        Spider py = cache.createSpider("p", "a.py", "e", jar);
        assertTrue(py instanceof com.fongmi.chaquo.Spider);
        // The same key with a different api returns the first instance, so lookups go by key
        // alone.
        assertSame(py, cache.createSpider("p", "b.py", "e", jar));
        // a.js.py still gives a Python spider, so the final suffix decides.
        assertTrue(cache.createSpider("pj", "a.js.py", "e", jar) instanceof com.fongmi.chaquo.Spider);
        File script = File.createTempFile("spider", ".js");
        Files.writeString(script.toPath(), "function init(ext) {}");
        Spider js = cache.createSpider("j", script.getPath(), "e", jar);
        assertTrue(js instanceof com.fongmi.quickjs.crawler.Spider);
        assertSame(js, cache.createSpider("j", script.getPath(), "e", jar));
        // A csp_ prefix loads that class from the jar; Demo answers its siteKey, c, which shows
        // the key was set on the new instance.
        Spider csp = cache.createSpider("c", "csp_Demo", "e", jar);
        assertEquals("com.github.catvod.spider.Demo", csp.getClass().getName());
        assertEquals("c", csp.proxy(null)[0]);
        assertSame(csp, cache.createSpider("c", "csp_Demo", "e", jar));
        assertTrue(cache.createSpider("m", "csp_Missing", "e", jar) instanceof SpiderNull);
        // An api of no known form gives SpiderNull, and that result is not kept: each call returns
        // a new one.
        Spider other = cache.createSpider("o", "x", "e", jar);
        assertTrue(other instanceof SpiderNull);
        assertNotSame(other, cache.createSpider("o", "x", "e", jar));
    }

    @Test public void setSpiderKeyPicksWhatJsAndPyReach() throws Exception {
        // With no key set yet, a js request reaches nothing and returns null.
        assertNull(cache.proxyRequest(Map.of("do", "js")));
        ((Map) ((IndexedHolder) cache.third).spiders).put("j", answering("js"));
        ((PythonHost) cache.second).spiders.put("p", answering("py"));
        // After the spiders are put straight into the maps behind third and second, setSpiderKey
        // selects them by key, and the do parameter routes each request to one language.
        cache.setSpiderKey("j", "a.js", null);
        cache.setSpiderKey("p", "a.py", null);
        assertEquals("js", cache.proxyRequest(Map.of("do", "js"))[0]);
        assertEquals("py", cache.proxyRequest(Map.of("do", "py"))[0]);
    }

    @Test public void proxyRequestBySiteKeyLiveOrJar() throws Exception {
        Site site = new Site();
        site.key = "s";
        site.api = "csp_Demo";
        site.jar = jar;
        SiteConfig.instance.sites.add(site);
        // This live entry shares key s with the site but has an unusable api; the request for s
        // still answers s, so the site wins.
        Live shadowed = new Live();
        shadowed.key = "s";
        shadowed.api = "x";
        Live live = new Live();
        live.key = "l";
        live.api = "csp_Demo";
        live.jar = jar;
        LiveConfig.instance.getLives().add(shadowed);
        LiveConfig.instance.getLives().add(live);
        assertEquals("s", cache.proxyRequest(Map.of("siteKey", "s"))[0]);
        assertEquals("l", cache.proxyRequest(Map.of("siteKey", "l"))[0]);
        // A key matching neither a site nor a live entry gives null.
        assertNull(cache.proxyRequest(Map.of("siteKey", "none")));
        // The jar is loaded now; with no method key every registered proxy method is asked.
        assertEquals("jar", cache.proxyRequest(Map.of("do", "ck"))[0]);
        // With a jar spider keyed and no do parameter, the answer still comes from the jar's Proxy
        // class.
        cache.setSpiderKey("k", "csp_Demo", jar);
        assertEquals("jar", cache.proxyRequest(Map.of())[0]);
    }
}
