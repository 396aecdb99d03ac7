/*
 * Exercises LottieCache, whose constructor argument picks unrelated behaviours. These include file
 * naming and lookup for downloaded animations, text loading from URLs and assets, a JSON parser,
 * and audio sink callbacks forwarded to a renderer. Others cover HLS period preparation, a DASH
 * index, codec input, menu hover and fragment results, and several screen helpers. Each test
 * builds its collaborators by hand, sets the public fields the behaviour reads, and checks the
 * fields it changes or the listener calls it makes. Robolectric supplies the Android runtime, the
 * main looper and the MediaCodec shadow.
 */
package app.wrapper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.*;
import android.os.*;
import android.view.View;
import androidx.fragment.app.*;
import audio.*;
import com.fongmi.android.tv.ui.activity.HomeActivity;
import handlers.EventHandler;
import history.Entry;
import hls.*;
import input.*;
import json.*;
import menu.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaCodec;
import player.WakeupListener;
import sheet.SheetDialog;
import source.*;
import track.GroupInfo;
import java.io.*;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class LottieCacheTest {

    @Test
    public void cacheFiles() throws Exception {
        // The slash is dropped from the key, and the temp flag puts .temp before the extension.
        assertEquals("lottie_cache_ab.temp.json", LottieCache.cacheFileName("a/b", CacheFormat.JSON, true));
        // A 300-character key becomes 32 hex digits, so long keys still give a short name of fixed
        // length.
        assertTrue(LottieCache.cacheFileName("a".repeat(300), CacheFormat.ZIP, false).matches("lottie_cache_[0-9a-f]{32}\\.zip"));
        var context = RuntimeEnvironment.getApplication();
        var dir = new File(context.getCacheDir(), "lottie_network_cache");
        var cache = new LottieCache(new lottie.CacheOwner(context));
        assertEquals(dir, cache.getCacheDirectory());
        assertTrue(dir.isDirectory());
        // The temp file holds exactly the one byte read, and getCachedFile ignores it because it
        // only looks for final names.
        assertEquals(1, cache.writeTempFile("u", new ByteArrayInputStream(new byte[1]), CacheFormat.JSON).length());
        assertNull(cache.getCachedFile("u"));
        // Files pile up across the loop and each new one must be the one found, so JSON is
        // preferred to ZIP and ZIP to GZIP.
        for (var format : new CacheFormat[]{CacheFormat.GZIP, CacheFormat.ZIP, CacheFormat.JSON}) {
            var file = new File(dir, LottieCache.cacheFileName("u", format, false));
            assertTrue(file.createNewFile());
            assertEquals(file, cache.getCachedFile("u"));
        }
    }

    @Test
    public void loadText() throws Exception {
        var server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            x.sendResponseHeaders(200, 1);
            x.getResponseBody().write('r');
            x.close();
        });
        server.start();
        var url = "http://127.0.0.1:" + server.getAddress().getPort() + "/s.js";
        var texts = new LottieCache(27);
        assertEquals("r", texts.loadText(url));
        // The server is stopped before the second load, so the same text proves the first result
        // was kept for that URL.
        server.stop(0);
        assertEquals("r", texts.loadText(url));
        assertEquals("t", texts.loadText("assets://js/lib/t.js"));
        assertEquals("t", texts.loadText("lib/t.js"));
    }

    @Test
    public void parseJson() throws Exception {
        var object = (JsonObject) new LottieCache(JsonObject.class)
                .parse(" {\"a\":[1,-2.5e1,true,false,null,\"q\\\"\\n\\u0041\"]} ");
        // Plain integers parse to Long and numbers with an exponent to Double, -2.5e1 becoming
        // -25.0; the escapes give a quote, a newline and A.
        assertEquals(Arrays.asList(1L, -25.0, true, false, null, "q\"\nA"), object.getArray("a"));
        // Input left after a complete value is an error, and so is a value of a type other than
        // the one asked for.
        assertTrue(assertThrows(ParseError.class, () -> new LottieCache(Object.class).parse("1 2"))
                .getMessage().startsWith("Expected end of input, got 2"));
        assertTrue(assertThrows(ParseError.class, () -> new LottieCache(JsonArray.class).parse("{}"))
                .getMessage().startsWith("JSON did not contain the correct type, expected JsonArray."));
    }

    @Test
    public void audioEvents() {
        List<String> told = new ArrayList<>();
        // A dynamic proxy records each listener call as the method name followed by its first
        // argument.
        var listener = (AudioEvents.Listener) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AudioEvents.Listener.class}, (p, m, a) -> told.add(m.getName() + a[0]));
        // No handler first: no events, flags set.
        for (var handler : new Handler[]{null, new Handler(Looper.getMainLooper())}) {
            // The same calls run twice, first with no handler and then with a main-looper handler;
            // events reach the listener only after idle runs the posted messages.
            var r = new CodecAudioRenderer(new AudioEvents(handler, listener));
            r.wakeupListener = new WakeupListener(new WakeupListener.Owner());
            var s = new LottieCache(r);
            s.onSkipSilenceEnabledChanged(true);
            s.onAudioSinkError(null);
            // The listener receives 1, the third value passed here, as its first argument.
            s.onUnderrun(2, 3, 1);
            s.onAudioTrackInitialized(null);
            s.onAudioTrackReleased(null);
            s.onAudioSessionIdChanged(7);
            s.onPositionAdvancing(5);
            s.onPositionDiscontinuity();
            s.onSilenceSkipped();
            s.onAudioCapabilitiesChanged();
            s.onOffloadBufferFull();
            // The offload-full call requests sleep and the emptying call clears it, so the flag is
            // read between the two.
            var slept = r.wakeupListener.owner.sleepRequested;
            s.onOffloadBufferEmptying();
            assertTrue(slept && !r.wakeupListener.owner.sleepRequested && r.positionAdvancing
                    && r.positionDiscontinuityAllowed && r.skippedSilencePending && r.capabilitiesChanged);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only these seven calls reach the listener; the later callbacks set renderer flags
        // instead.
        assertEquals(List.of("onSkipSilenceEnabledChangedtrue", "onAudioSinkErrornull", "onAudioUnderrun1",
                "onAudioTrackInitializednull", "onAudioTrackReleasednull", "onAudioSessionIdChanged7",
                "onAudioPositionAdvancing5"), told);
    }

    @Test
    public void hlsPeriod() {
        List<String> told = new ArrayList<>();
        var period = new HlsPeriod(new HlsPeriod.Callback() {
            public void onPrepared(HlsPeriod p) { told.add("ready"); }
            public void onContinueLoadingRequested(HlsPeriod p) { told.add("go"); }
        });
        GroupInfo[] g = {new GroupInfo(), new GroupInfo(), new GroupInfo()};
        var a = new StreamWrapper();
        var b = new StreamWrapper();
        a.trackGroups = new TrackGroups(new GroupInfo[]{g[0], g[1]});
        b.trackGroups = new TrackGroups(new GroupInfo[]{g[2]});
        a.prepared = b.prepared = true;
        period.wrappers = new StreamWrapper[]{a, b};
        // With two wrappers pending, the first finishPendingLoad only counts down, and the second
        // joins each wrapper's groups in order: g0, g1, then g2.
        period.pendingPrepareCount = 2;
        var loader = new LottieCache(period);
        loader.finishPendingLoad();
        assertNull(period.trackGroups);
        loader.finishPendingLoad();
        var all = period.trackGroups;
        assertTrue(all.length == 3 && all.get(0) == g[0] && all.get(1) == g[1] && all.get(2) == g[2]);
        loader.onContinueLoadingRequested(new Loader());
        assertEquals(List.of("ready", "go"), told);
    }

    @Test
    public void dashIndexAndCodec() throws Exception {
        var uri = new manifest.SegmentUri();
        var index = new LottieCache(uri);
        assertTrue(index.getSegmentUrl(9) == uri && index.getDurationUs(0, 100) == 100);
        // The shadow decoder has 8-byte input and output buffers and copies input straight to
        // output.
        ShadowMediaCodec.addDecoder("c", new ShadowMediaCodec.CodecConfig(8, 8, (in, out) -> out.put(in)));
        var codec = MediaCodec.createByCodecName("c");
        codec.configure(new MediaFormat(), null, null, 0);
        codec.start();
        int input = codec.dequeueInputBuffer(0);
        // The output buffer shows size 3 and time 42, so both values passed through to the codec.
        new LottieCache(codec).queueInputBuffer(input, 3, 42, 0);
        var info = new MediaCodec.BufferInfo();
        codec.dequeueOutputBuffer(info, 0); // format change
        assertTrue(codec.dequeueOutputBuffer(info, 0) == 0 && info.size == 3 && info.presentationTimeUs == 42);
    }

    @Test
    public void menusAndFragments() {
        var popup = new CascadingPopup();
        var first = new MenuData();
        popup.showingMenus.add(new MenuInfo(first));
        var hover = new LottieCache(popup);
        hover.onItemHoverEnter(first, new MenuItemData(1));
        // After 199 ms the delayed hover message has not fired, so hover exit can still remove it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(popup.handler.hasMessages(0, first));
        hover.onItemHoverExit(first, null);
        assertFalse(popup.handler.hasMessages(0, first));
        List<Object> results = new ArrayList<>();
        var manager = new FragmentManager();
        // The result reaches fragment f through request code 5, and the fragment adds 5 and -1 to
        // get 4.
        manager.launchedFragments.add(new FragmentManager.LaunchedFragmentInfo("f", 5));
        manager.fragmentStore.active.put("f", new Fragment() {
            public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) { results.add(requestCode + resultCode); }
        });
        new LottieCache(manager).onActivityResult(new androidx.activity.result.ActivityResult(-1, null));
        assertEquals(List.of(4), results);
        var host = new FragmentHostCallback();
        // The pending action clears results, so an empty list shows that refreshFragments ran the
        // manager's pending actions.
        host.fragmentManager.pendingActions.add(results::clear);
        new LottieCache(host).refreshFragments();
        assertEquals(List.of(), results);
        var checked = new LottieCache(26);
        // Checking 4 adds it; unchecking 5, which was never added, changes nothing.
        checked.onChecked(4, true);
        checked.onChecked(5, false);
        assertEquals(Set.of(4), checked.target);
        var history = new LottieCache(0);
        Entry[] e = {new Entry(), new Entry(), new Entry(), new Entry()};
        for (var entry : e) {
            history.push(entry);
        }
        // Four pushes leave three entries with the newest first, so e0 is dropped.
        assertEquals(List.of(e[3], e[2], e[1]), List.of((Entry[]) history.target));
    }

    @Test
    public void screenHelpers() {
        var activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(com.yl.toq.R.style.AppTheme, activity.getThemeResId());
        var view = new View(activity);
        var input = activity.getSystemService(android.view.inputmethod.InputMethodManager.class);
        input.showSoftInput(view, 0);
        new LottieCache(view).hideKeyboard();
        assertFalse(shadowOf(input).isSoftInputVisible());
        var session = new sessions.Session(new spider.SpiderHost());
        session.state.stamp = 9;
        List<Integer> called = new ArrayList<>();
        EventHandler pass = (e, c, t, f, s) -> !called.add(1);
        // The null handler is skipped, and pass returns false (the negation of add's true), so
        // dispatch goes on. The second handler returns true and stops it, so the last pass never
        // runs: called is 1, 2.
        session.host.handlers = new EventHandler[]{null, pass, (e, c, t, f, s) -> called.add(2), pass};
        var event = new InputEvent();
        event.repeat = 3;
        assertTrue(new LottieCache(new dispatch.DispatchContext(session, new EventTarget())).dispatch(event, 0, false));
        // Dispatch also copies the session stamp 9 onto the event and resets repeat from 3 to 0.
        assertTrue(called.equals(List.of(1, 2)) && event.stamp == 9 && event.repeat == 0);
        var dialog = new SheetDialog(activity);
        var insets = new insets.InsetsSnapshot();
        assertSame(insets, new LottieCache(dialog).onApplyInsets(view, insets));
        Object old = dialog.insetsCallback;
        new LottieCache(dialog).onApplyInsets(view, insets);
        // The second call replaces the insets callback, and the behaviour holds only the new one,
        // so callbacks do not pile up.
        assertTrue(old != dialog.insetsCallback && dialog.behavior.callbacks.equals(List.of(dialog.insetsCallback)));
    }
}
