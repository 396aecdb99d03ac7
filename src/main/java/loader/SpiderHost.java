/*
 * Downloads spider jars into the app cache and keeps, per key, a dex class loader and the
 * reflective proxy method of the jar's Proxy class, in concurrent maps that other code reads. load
 * is synchronized and skips keys already loaded; the second constructor only records a key and
 * file.
 */
package loader;

import com.fongmi.android.tv.App;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Loads spider jars by key and keeps their class loaders, spiders and proxy methods. */
public final class SpiderHost {
    public final int kind;
    public final ConcurrentHashMap<String, DexClassLoader> loaders = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> spiders = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Method> methods = new ConcurrentHashMap<>();
    /** The key of the jar whose proxy method is asked first. */
    public String methodKey;

    /** Kind 5's key and update file. */
    public String key;
    public File file;

    public SpiderHost(int kind) {
        this.kind = kind;
    }

    /** LoaderHolder kind 5's host for the update file; nothing is loaded. */
    public SpiderHost(String key, File file) {
        this(5);
        this.key = key;
        this.file = file;
    }

    /** Opens a file path or a URL (file:, http:). */
    public static InputStream open(String url) throws IOException {
        // A path naming an existing file is read directly; anything else must parse as a URL, or
        // MalformedURLException is thrown.
        return new File(url).isFile() ? new FileInputStream(url) : new URL(url).openStream();
    }

    /** Fetches the jar into the cache once per key, makes its loader and registers its proxy method. */
    public synchronized void load(String key, String url) throws Exception {
        // A key counts as loaded once its loader is stored, so a failed download stores nothing
        // and a later call retries.
        if (loaders.containsKey(key)) return;
        File dir = new File(App.instance.getCacheDir(), "jar");
        dir.mkdirs();
        File jar = new File(dir, key + ".jar");
        try (InputStream in = open(url)) {
            // REPLACE_EXISTING lets a jar left by an earlier run under the same key be
            // overwritten.
            Files.copy(in, jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The parent reads plain-jar classes on the JVM (tests); on a device it finds none and the dex is read.
        ClassLoader parent = new URLClassLoader(new URL[]{jar.toURI().toURL()}, SpiderHost.class.getClassLoader());
        // The cache folder also serves as the optimized-dex directory; no native library path is
        // given.
        DexClassLoader loader = new DexClassLoader(jar.getAbsolutePath(), dir.getAbsolutePath(), null, parent);
        loaders.put(key, loader);
        try {
            // The loader stays registered even when this lookup fails, so a jar lacking the class
            // is not fetched again and simply has no method entry.
            methods.put(key, loader.loadClass("com.github.catvod.spider.Proxy").getMethod("proxy", Map.class));
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
