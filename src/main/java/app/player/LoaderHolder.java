/*
 * Packs many unrelated helpers into one class: an int kind plus three untyped slots, first, second
 * and third, whose contents each constructor sets. No method except getRoot looks at kind; the
 * others that read slots cast them directly, so a method must be called on an instance whose slots
 * hold the types it casts to, or it throws ClassCastException. The roles include a speed dialog,
 * an audio processor chain, closed-caption track output, DRM manager creation and caching, image
 * decoding and header parsing, drawable transcoding, and spider creation with request proxying. In
 * the spider layout, setSpiderKey records which host's key later proxy calls use, createSpider
 * fills each host's spider map, and proxyRequest reads both. resolveSource locks on first and
 * keeps the DrmSettings in second paired with the DrmManager built from them in third.
 */
package app.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v4.media.session.IndexedHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.leanback.widget.x_2;
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback;

import audio.Processor;
import audio.SpeedProcessor;
import audio.StreamFormat;

import back.Api33Callback;
import back.Api34Callback;
import back.BackListener;

import binding.RootBinding;

import bitmap.BitmapTranscoder;

import buffer.ByteBufferStream;
import buffer.ByteBuffers;

import callback.SpeedCallback;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.fongmi.android.tv.bean.HostFilter;
import com.fongmi.android.tv.bean.IndexedFilter;
import com.fongmi.android.tv.bean.Live;
import com.fongmi.android.tv.bean.Site;
import com.fongmi.android.tv.ui.custom.CustomLeftRightLayout;
import com.fongmi.android.tv.ui.custom.ProgressLayout;
import com.github.catvod.crawler.Spider;
import com.github.catvod.crawler.SpiderNull;
import com.google.android.material.slider.Slider;
import com.google.common.primitives.Ints;
import com.yl.toq.R;

import common.OwnerCallback;

import compat.CompatActivity;

import config.ConfigKeys;
import config.LiveConfig;
import config.SiteConfig;

import databinding.DialogBinding;

import decode.BitmapResources;
import decode.ImageSource;
import decode.StreamDecoder;

import dialog.DialogBuilder;

import drm.DrmCallback;
import drm.DrmManager;
import drm.DrmProvider;

import extract.ExtractorSink;
import extract.TrackSink;

import filter.KeyPredicate;

import gif.AnimatedDrawable;

import helper.Utils;

import app.image.ImageHeaderReader;
import app.image.Options;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;

import loader.SpiderHost;

import media.DrmSettings;
import media.FormatBuilder;
import media.MediaEntry;
import media.MimeNames;
import media.TrackFormat;

import net.HttpFactory;

import offline.BytesDrmCallback;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import output.Formats;

import pool.BufferPool;
import pipeline.ChainProcessor;

import pool.BitmapCache;

import python.PythonHost;

import queue.CallbackQueue;

import resource.LoadedResource;

import app.spider.DexSpiderFactory;
import app.spider.MappingFunction;
import app.spider.PythonSpiderFactory;
import app.spider.QuickJsSpiderFactory;

import support.IndexedStrategy;

import text.KeyUtil;

import transcode.AnimatedTranscoder;
import transcode.Transcoder;

import ts.TrackIds;

import util.Checks;

public final class LoaderHolder implements RootBinding, ImageSource, Transcoder {

    /**
     * Set by the constructor and never changed afterwards; getRoot is the only method that
     * switches on it.
     */
    public final int kind;
    // What the three slots hold depends on kind.
    public Object first;
    public Object second;
    public Object third;

    public LoaderHolder(final int kind, final Object first, final Object second, final Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Sets kind alone; all three slots stay null.
     */
    public LoaderHolder(final int kind, final boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 3: second holds the owner cast to SpeedCallback, so an owner that does not implement it
     * throws here; first holds a DialogBinding over the inflated layout and its slider, and third
     * the dialog built around that layout.
     */
    public LoaderHolder(final CompatActivity owner) {
        kind = 3;
        SpeedCallback appOwner = (SpeedCallback) owner;
        second = appOwner;

        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container here.
        View binding = android.view.LayoutInflater.from(owner).inflate(R.layout.dialog_speed, null, false);
        Slider slider = (Slider) Checks.findChild(binding, R.id.slider);
        // Fails at construction, naming the resource of the missing view.
        if (slider == null) {
            String missing = binding.getResources().getResourceName(R.id.slider);
            throw new NullPointerException("Missing required view with ID: ".concat(missing));
        }

        // The layout's root view must be a FrameLayout for this cast to succeed.
        FrameLayout layout = (FrameLayout) binding;
        first = new DialogBinding(layout, slider, 1);
        third = new DialogBuilder(owner, 0).withView(layout).create();
    }

    /**
     * Kind 7 is the spider layout read by setSpiderKey, createSpider and proxyRequest: first is a
     * SpiderHost, second a PythonHost, third an IndexedHolder.
     */
    public LoaderHolder(final int kind) {
        this.kind = kind;
        // Each case fills only the slots its layout uses; the rest stay null.
        switch (kind) {
            case 4:
                first = new Object();
                break;
            case 5:
                // Kind 5: second is a SpiderHost built on update.apk inside the directory given by
                // Utils.downloadDir; first and third stay null.
                File updateFile = new File(Utils.downloadDir(), "update.apk");
                second = new SpiderHost("", updateFile);
                break;
            case 7:
                first = new SpiderHost(4);
                second = new PythonHost(8);
                third = new IndexedHolder(8);
                break;
            // Kind 16: first is a new HashSet, and second and third are separate IndexedStrategy
            // instances built with different indices.
            case 16:
                first = new HashSet();
                second = new IndexedStrategy(13);
                third = new IndexedStrategy(12);
                break;
            // Any other kind: second and third point to the same x_2 instance, so state reached
            // through either slot is shared, while first has its own.
            default:
                first = new x_2(1);
                x_2 coordinator = new x_2(0);
                second = coordinator;
                third = coordinator;
                break;
        }
    }

    /**
     * Kind 19 stores both strings; third is set to null explicitly.
     */
    public LoaderHolder(final String appSpecifier, final String trigger) {
        kind = 19;
        first = appSpecifier;
        second = trigger;
        third = null;
    }

    /**
     * Kind 15: the slots are not in parameter order; second holds the thread mode and third the
     * event type.
     */
    public LoaderHolder(final String methodName, final Class eventType, final ThreadMode threadMode) {
        kind = 15;
        first = methodName;
        second = threadMode;
        third = eventType;
    }

    /**
     * Kind 6: second is a TrackSink array the same length as the format list in first, so
     * addCaptionTracks can fill one sink per format by index; third is a CallbackQueue whose
     * callback refers back to this holder.
     */
    public LoaderHolder(final List extractor) {
        kind = 6;
        first = extractor;
        second = new TrackSink[extractor.size()];
        third = new CallbackQueue(new OwnerCallback(this, 29));
    }

    /**
     * Kind 14: second is an Api34Callback on Android 14 and later, an Api33Callback on Android 13,
     * and null below that, so readers of second must allow for null.
     */
    public LoaderHolder(final BackListener listener, final View view) {
        kind = 14;
        second = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new Api34Callback()
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new Api33Callback() : null;
        third = listener;
        first = view;
    }

    /**
     * Kind 2: the SpeedProcessor starts neutral, with speed and pitch 1.0, every format NOT_SET,
     * both buffers EMPTY and targetRate -1; second and third keep direct handles to the two
     * built-in processors that also sit in the chain.
     */
    public LoaderHolder(final Processor[] effects) {
        kind = 2;
        ChainProcessor helper = new ChainProcessor();
        SpeedProcessor accumulator = new SpeedProcessor();
        accumulator.speed = 1.0f;
        accumulator.pitch = 1.0f;
        StreamFormat identity = StreamFormat.NOT_SET;
        accumulator.inputFormat = identity;
        accumulator.outputFormat = identity;
        accumulator.pendingInputFormat = identity;
        accumulator.pendingOutputFormat = identity;
        accumulator.outputBuffer = accumulator.buffer = Processor.EMPTY;
        accumulator.targetRate = -1;

        // The two built-in processors run after the given ones.
        first = new Processor[effects.length + 2];
        // Example: with two effects the array has four entries; the effects fill indices 0 and 1,
        // the ChainProcessor goes to 2 and the SpeedProcessor to 3.
        System.arraycopy(effects, 0, (Object[]) first, 0, effects.length);
        second = helper;
        third = accumulator;
        ((Object[]) first)[effects.length] = helper;
        ((Object[]) first)[effects.length + 1] = accumulator;
    }

    /**
     * Kind 0: third is the controls view, first the root view and second its parent.
     */
    public LoaderHolder(final PlayerControls view, final View root, final ViewGroup parent) {
        kind = 0;
        third = view;
        first = root;
        second = parent;
    }

    public static void format(final String pattern, final Object... args) {
        String.format(Locale.US, pattern, args);
    }

    /**
     * Needs kind 6 slots. For each caption format in first, in list order, it gets a new track id,
     * opens a track of type 3 on nodes, checks the MIME type, builds a transport-stream format and
     * stores the track in second at the same index.
     */
    public void addCaptionTracks(final ExtractorSink nodes, final TrackIds leaves) {
        TrackSink[] outputs = (TrackSink[]) second;

        for (int pageIndex = 0; pageIndex < outputs.length; ++pageIndex) {
            leaves.generateId();
            leaves.checkReady();
            TrackSink track = nodes.track(leaves.trackId, 3);
            TrackFormat format = (TrackFormat) ((List) first).get(pageIndex);
            String mimeType = format.sampleMimeType;
            // Only CEA-608 and CEA-708 pass; any other MIME type, null included, fails the check
            // with that type in the message.
            Checks.checkArgumentWithValue(
                mimeType,
                "Invalid closed caption MIME type provided: %s",
                "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType)
            );
            String id = format.id;
            // A format without an id falls back to leaves.formatId, read after checkReady.
            if (id == null) {
                leaves.checkReady();
                id = leaves.formatId;
            }

            FormatBuilder builder = new FormatBuilder();
            builder.id = id;
            // The container type is fixed to video/mp2t whatever container the source came from;
            // the remaining fields are copied from the source format.
            builder.containerMimeType = MimeNames.normalize("video/mp2t");
            builder.sampleMimeType = MimeNames.normalize(mimeType);
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;

            Formats.emit(builder, track);
            outputs[pageIndex] = track;
        }
    }

    @Override
    public void cleanup() {
    }

    /**
     * Reads the image from the ByteBuffer in first through a ByteBufferStream, passing the options
     * and this holder to StreamDecoder.
     */
    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        ByteBuffer buffer = ByteBuffers.prepare((ByteBuffer) first);
        return StreamDecoder.decode(new ByteBufferStream(buffer), options, this);
    }

    /**
     * Takes scheme, multi-session flag, secure flag, session types and key set id from source, but
     * the license URI, forceLicenseUri and request headers from the DrmSettings in second, so
     * callers must store the settings there first, as resolveSource does.
     */
    public DrmManager buildRequest(DrmSettings source) {
        HashMap<String, String> headers = new HashMap<>();
        UUID drmScheme = source.scheme;
        Objects.requireNonNull(drmScheme);
        IndexedStrategy provider = new IndexedStrategy(28);
        boolean multiSession = source.multiSession;
        boolean forceSecure = source.forceSecure;
        int[] playModes = Ints.toArray(source.sessionTypes);

        // Each session type must be 1 or 2; a list such as [1, 2] passes, while [3] fails
        // checkArgument before anything is built.
        for (int mode : playModes) {
            boolean isSupported = mode == 2 || mode == 1;
            Checks.checkArgument(isSupported);
        }

        int[] modes = playModes.clone();
        Uri uri = ((DrmSettings) second).licenseUri;
        String uriString = uri == null ? "" : uri.toString();
        // An https URI also starts with http and takes the HTTP branch; a null URI takes the other
        // branch.
        boolean isHttp = uriString.startsWith("http");

        DrmCallback data;
        if (isHttp) {
            HttpFactory transfer = new HttpFactory();
            Uri sourceUri = ((DrmSettings) second).licenseUri;
            // The HTTP callback receives the URI string, the forceLicenseUri flag and a fresh
            // HttpFactory.
            HttpMediaDrmCallback httpSource = new HttpMediaDrmCallback(
                sourceUri == null ? null : sourceUri.toString(),
                ((DrmSettings) second).forceLicenseUri,
                transfer
            );
            data = httpSource;
            Iterator<Map.Entry<String, String>> entries = ((DrmSettings) second).requestHeaders.entrySet().iterator();

            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                String key = entry.getKey();
                String value = entry.getValue();
                Objects.requireNonNull(key);
                Objects.requireNonNull(value);
                // Each header is written while holding the lock on keyRequestProperties; a null
                // key or value throws before the put.
                synchronized (httpSource.keyRequestProperties) {
                    httpSource.keyRequestProperties.put(key, value);
                }
            }
        } else {
            // Non-HTTP URIs reach BytesDrmCallback as the string's bytes in the platform default
            // charset.
            data = new BytesDrmCallback(uriString.getBytes());
        }

        DrmManager loader = new DrmManager(drmScheme, data, headers, multiSession, modes, forceSecure, provider);
        byte[] keySetId = source.keySetId;
        // The key set id is copied so later writes to the caller's array do not reach the manager;
        // null stays null.
        byte[] copiedKeySetId = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
        // The offline key set id may be set only while the manager has no sessions; checkState
        // throws otherwise.
        Checks.checkState(loader.sessions.isEmpty());
        loader.offlineKeySetId = copiedKeySetId;
        return loader;
    }

    /**
     * Picks which spider later proxy calls reach. ".js" is tested first, then ".py", then a "csp_"
     * prefix. An api matching none changes nothing. The site key is the value stored as the key.
     */
    public void setSpiderKey(String key, String api, String jar) {
        // The three tests run independently; an api containing both .js and .py counts as
        // JavaScript here, while createSpider tests Python first.
        boolean isJs = api.contains(".js");
        boolean isPython = api.contains(".py");
        boolean isJava = api.startsWith("csp_");

        // The JavaScript and Python branches store the site key, but the Java branch stores the
        // jar's key in methodKey, which proxyRequest uses to look up a method.
        if (isJs) {
            ((IndexedHolder) third).currentKey = key;
        } else if (isPython) {
            ((PythonHost) second).currentKey = key;
        } else if (isJava) {
            ((SpiderHost) first).methodKey = KeyUtil.keyOf(jar);
        }
    }

    /**
     * Returns the cached spider for the api's type, creating it with the matching factory through
     * computeIfAbsent on the host's ConcurrentHashMap; repeated calls with the same cache key
     * return the spider stored by the call that created it. Python and JavaScript spiders are
     * cached by site key alone.
     */
    public Spider createSpider(String key, String api, String ext, String jar) {
        boolean isJs = api.contains(".js");
        boolean isPython = api.contains(".py");
        boolean isJava = api.startsWith("csp_");

        if (isPython) {
            PythonHost host = (PythonHost) second;
            return (Spider) ((ConcurrentHashMap) host.spiders).computeIfAbsent(
                key,
                new PythonSpiderFactory(host, api, key, ext)
            );
        } else if (isJs) {
            IndexedHolder host = (IndexedHolder) third;
            return (Spider) ((ConcurrentHashMap) host.spiders).computeIfAbsent(
                key,
                new QuickJsSpiderFactory(host, api, jar, key, ext)
            );
        } else if (isJava) {
            SpiderHost host = (SpiderHost) first;
            String jarKey = KeyUtil.keyOf(jar);
            // Java spiders are cached by jar key plus site key. One site key with two jars gets two
            // instances.
            String cacheKey = ConfigKeys.join(jarKey, key);
            return (Spider) ((ConcurrentHashMap) host.spiders).computeIfAbsent(
                cacheKey,
                new DexSpiderFactory(host, jarKey, jar, api, key, ext)
            );
        } else {
            // An api matching none of the three gets a new SpiderNull on each call, and it is not
            // cached.
            return new SpiderNull();
        }
    }

    /**
     * A BitmapDrawable's bitmap is wrapped with the BitmapCache from first and handed to the
     * BitmapTranscoder in second; an AnimatedDrawable goes unchanged to the AnimatedTranscoder in
     * third; any other drawable yields null.
     */
    @Override
    public LoadedResource transcode(LoadedResource source, Options options) {
        Drawable drawable = (Drawable) source.get();

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapTranscoder) second).transcode(BitmapResources.wrap(((BitmapDrawable) drawable).getBitmap(), (BitmapCache) first), options);
        }

        if (drawable instanceof AnimatedDrawable) {
            return ((AnimatedTranscoder) third).transcode(source, options);
        }

        return null;
    }

    /**
     * Asks each parser in second in list order and returns the first orientation other than -1;
     * null data, or every parser returning -1, gives -1. Example: parsers A then B, A returns -1
     * and B returns 6, so the result is 6, with the buffer rewound after each call.
     */
    @Override
    public int getOrientation() throws IOException {
        List<ImageHeaderReader> parsers = (List<ImageHeaderReader>) second;
        ByteBuffer data = ByteBuffers.prepare((ByteBuffer) first);
        BufferPool buffers = (BufferPool) third;

        if (data == null) {
            return -1;
        }

        int itemCount = parsers.size();
        for (int index = 0; index < itemCount; ++index) {
            ImageHeaderReader parser = parsers.get(index);
            try {
                // An exception from a parser ends the search and propagates, and the rewind in
                // finally still runs.
                int orientation = parser.getOrientation(data, buffers);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // Rewind so the next parser reads from the start.
                ((Buffer) data).position(0);
            }
        }

        return -1;
    }

    public DrmProvider resolveSource(MediaEntry request) {
        // getClass throws NullPointerException when playback is null.
        request.playback.getClass();
        DrmSettings source = request.playback.drm;

        // Media without DRM settings gets UNSUPPORTED and leaves the cached manager untouched.
        if (source == null) {
            return DrmProvider.UNSUPPORTED;
        }

        // Needs a non-null first to lock on. Settings are compared with equals, so equal settings
        // reuse the manager in third and different ones replace both slots.
        synchronized (first) {
            DrmSettings previousSource = (DrmSettings) second;
            if (!source.equals(previousSource)) {
                // buildRequest reads the current settings from second.
                second = source;
                third = buildRequest(source);
            }
            Objects.requireNonNull((DrmManager) third);
            return (DrmProvider) third;
        }
    }

    @Override
    public ImageType getImageType() throws IOException {
        // Passes the parser list in second and the prepared buffer from first to
        // Utils.imageTypeOf.
        return Utils.imageTypeOf((List) second, ByteBuffers.prepare((ByteBuffer) first));
    }

    /**
     * Requires a non-null second. System.mapLibraryName adds the platform's prefix and suffix, on
     * Android giving libpl_droidsonroids_gif.so, and the file sits in the app's private lib
     * directory, which getDir creates if missing.
     */
    public File getNativeLibFile(Context context) {
        Objects.requireNonNull((IndexedStrategy) second);
        String libraryName = System.mapLibraryName("pl_droidsonroids_gif");
        return new File(context.getDir("lib", Context.MODE_PRIVATE), libraryName);
    }

    @Override
    public View getRoot() {
        // Kinds 9, 10 and 11 cast first to ProgressLayout, CustomLeftRightLayout and
        // LinearLayoutCompat; every other kind casts it to LinearLayoutCompat, and a view of
        // another type throws ClassCastException.
        switch (kind) {
            case 9:
                return (ProgressLayout) first;
            case 10:
                return (CustomLeftRightLayout) first;
            case 11:
                return (LinearLayoutCompat) first;
            default:
                return (LinearLayoutCompat) first;
        }
    }

    /**
     * Returns true as soon as any parser in second reports alpha; a false answer moves on to the
     * next parser, and null data or no positive answer gives false. The buffer is rewound after
     * each parser as in getOrientation.
     */
    @Override
    public boolean hasAlpha() throws IOException {
        List<ImageHeaderReader> parsers = (List<ImageHeaderReader>) second;
        ByteBuffer data = ByteBuffers.prepare((ByteBuffer) first);
        BufferPool buffers = (BufferPool) third;

        if (data == null) {
            return false;
        }

        int itemCount = parsers.size();
        for (int index = 0; index < itemCount; ++index) {
            ImageHeaderReader parser = parsers.get(index);
            try {
                boolean hasAlpha = parser.hasAlpha(data, buffers);
                if (hasAlpha) {
                    return true;
                }
            } finally {
                ((Buffer) data).position(0);
            }
        }

        return false;
    }

    /**
     * A siteKey entry wins over any do entry. Otherwise do equal to js or py proxies to the spider
     * stored under that host's current key, returning null when no key is set or no spider is
     * cached for it; any other value goes to the Java host.
     */
    public Object[] proxyRequest(Map params) throws InterruptedException, ExecutionException, JSONException {
        if (params.containsKey("siteKey")) {
            String siteKey = (String) params.get("siteKey");
            Site site = SiteConfig.instance.getSite(siteKey);
            // If the site is empty, the first live passing KeyPredicate for siteKey is used, or a
            // new Live when none does; if that live is empty too, a SpiderNull handles the
            // request.
            Live live = (Live) LiveConfig.instance.getLives().stream().filter(new KeyPredicate(siteKey, 3)).findFirst().orElse(new Live());
            Spider spider = site.isEmpty() ? live.isEmpty() ? new SpiderNull() : live.spider() : site.spider();
            return spider.proxy(params);
        }

        Object action = params.get("do");

        if ("js".equals(action)) {
            IndexedHolder holder = (IndexedHolder) third;
            String key = (String) holder.currentKey;
            if (key != null) {
                Spider spider = (Spider) ((ConcurrentHashMap) holder.spiders).get(key);
                if (spider != null) {
                    return spider.proxy(params);
                }
            }
        } else if ("py".equals(action)) {
            PythonHost host = (PythonHost) second;
            String key = (String) host.currentKey;
            if (key != null) {
                Spider spider = (Spider) ((ConcurrentHashMap) host.spiders).get(key);
                if (spider != null) {
                    return spider.proxy(params);
                }
            }
        } else {
            SpiderHost host = (SpiderHost) first;
            ConcurrentHashMap methodsMap = (ConcurrentHashMap) host.methods;
            String methodKey = (String) host.methodKey;
            // The method named by methodKey, set by setSpiderKey, is invoked with a null receiver,
            // so it must be static; any Throwable it raises is printed and treated as no result.
            Method method = methodKey != null ? (Method) methodsMap.get(methodKey) : null;
            Object[] result;
            if (method != null) {
                try {
                    result = (Object[]) method.invoke(null, params);
                } catch (Throwable e) {
                    e.printStackTrace();
                    result = null;
                }
            } else {
                result = null;
            }
            if (result != null) {
                return result;
            }

            // Without a result, the entries of the methods map pass through HostFilter,
            // MappingFunction with params and IndexedFilter, and the first value that survives is
            // returned, or null.
            return (Object[]) methodsMap.entrySet()
                .stream()
                .filter(new HostFilter(host, 6))
                .map(new MappingFunction(host, params, 0))
                .filter(new IndexedFilter(15))
                .findFirst()
                .orElse(null);
        }

        return null;
    }
}
