/*
 * Exercises ExtractorFunction, whose integer kind given to the constructor picks what apply does,
 * through the helper f, which builds a fresh instance for each call. The tests group kinds by the
 * data they take: JSON stream descriptions turned into VideoStream and AudioStream values, JSON
 * image and renderer lookups, jsoup nodes and key-value strings, factories and dates, and Rhino
 * typed arrays. The last test drives MappingFunction over reflected static methods and over jsoup
 * child nodes.
 */
package app.spider;

import static org.junit.Assert.*;

import java.time.LocalDateTime;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;
import org.junit.Test;
import org.mozilla.javascript.typedarrays.NativeArrayBuffer;
import org.mozilla.javascript.typedarrays.NativeDataView;

import dates.DateValue;
import formats.FormatEntry;
import json.JsonArray;
import json.JsonObject;
import media.Image;
import render.NodeRenderer;
import stream.AudioStream;
import stream.VideoStream;
import strings.BuilderHolder;

public class ExtractorFunctionTest {

    private static Object f(int kind, Object o) {
        return new ExtractorFunction(kind).apply(o);
    }

    /**
     * Pairs alternate key then value; an odd count reads past the end and throws, and a non-String
     * key fails the cast.
     */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    @Test public void streamsFromFormatEntries() {
        JsonArray size = new JsonArray();
        size.addAll(List.of(1280, 720));
        JsonObject json = obj("videoSize", size, "urls", obj("mp4", obj("tech", "t1", "url", "u1"),
                "hls", obj("url", "u2"), "bad", "x"));
        assertEquals(3, ((JsonObject) f(2, json)).size());
        // The urls object has three members but only two entries come out, so the string-valued
        // bad member yields none.
        List<?> entries = ((Stream<?>) f(5, json)).collect(Collectors.toList());
        assertEquals(2, entries.size());
        VideoStream mp4 = (VideoStream) f(3, entries.get(0)), hls = (VideoStream) f(3, entries.get(1));
        // The mp4 id comes from tech and the resolution from the two-element videoSize array, 1280
        // and 720 giving 1280x720.
        assertEquals("t1 u1 1280x720 1 MPEG_4", mp4.id + " " + mp4.content + " " + mp4.resolution + " "
                + mp4.deliveryMethod + " " + mp4.format);
        // With no tech member nothing precedes u2, so the hls id is empty; its format is expected
        // to be null.
        assertEquals(" u2 3 null", hls.id + hls.content + " " + hls.deliveryMethod + " " + hls.format);
        AudioStream a = (AudioStream) f(4, new FormatEntry("webm", obj("url", "u3"), json));
        assertEquals("u3 1 -1 WEBM", a.content + " " + a.deliveryMethod + " " + a.bitrate + " " + a.format);
        VideoStream live = (VideoStream) f(10, obj("id", 5, "playlistUrl", "p"));
        assertEquals("p 3 MPEG_4", live.content + " " + live.deliveryMethod + " " + live.format);
    }

    @Test public void jsonHelpers() {
        // The protocol-relative //h/i.jpg is expected back with https: in front; 640 by 360 gives
        // level 2, while an empty object gives level 4.
        Image img = (Image) f(23, obj("url", "//h/i.jpg", "height", 360, "width", 640));
        assertEquals("https://h/i.jpg 640x360 2", img.url + " " + img.width + "x" + img.height + " " + img.level);
        assertEquals(4, ((Image) f(23, new JsonObject())).level);
        JsonObject like = new JsonObject();
        // assertSame proves the innermost object is returned itself after walking the three nested
        // keys.
        assertSame(like, f(27, obj("segmentedLikeDislikeButtonRenderer", obj("likeButton", obj("toggleButtonRenderer", like)))));
        // Missing members give an empty object, array or stream rather than null.
        assertEquals(new JsonObject(), f(26, new JsonObject()));
        assertEquals(new JsonArray(), f(29, new JsonObject()));
        assertEquals(0, ((Stream<?>) f(24, new JsonObject())).count());
        assertEquals("v", f(25, obj("value", "v")));
    }

    @Test public void textHelpers() {
        BuilderHolder h = new BuilderHolder();
        h.builder = new StringBuilder("abc");
        assertEquals("abc", f(11, h));
        assertNull(h.builder);
        Element p = new Element("p");
        // appendChild returns p itself, so the text node and the br both become children of p.
        p.appendChild(new TextNode("a<b")).appendChild(new Element("br"));
        assertEquals("a<b", f(12, p.childNode(0)));
        assertEquals("\n", f(12, p.childNode(1)));
        // Kind 12 yields the raw text of a text node and a newline for br, but nothing for p
        // itself; kind 19 escapes, turning a<b into a&lt;b.
        assertEquals("", f(12, p));
        assertEquals("a<b", f(18, p));
        assertEquals("a&lt;b", f(19, p.childNode(0)));
        // Splits at the first '=' and trims both sides, so " k = v=w " gives k and v=w.
        String[] pair = (String[]) f(14, " k = v=w ");
        assertEquals("k|v=w", f(15, pair) + "|" + f(16, pair));
        assertThrows(UnsupportedOperationException.class, () -> ((List<Object>) f(13, new ArrayList<>())).add(1));
        // Kind 21 takes the v query value up to '&' and returns a URL without one unchanged.
        assertEquals("abc_12-3", f(21, "https://h/watch?v=abc_12-3&t=1"));
        assertEquals("https://h/x", f(21, "https://h/x"));
    }

    @Test public void factoriesAndDates() {
        assertNotSame(f(0, null), f(0, null));
        assertTrue(f(17, null) instanceof HashMap);
        assertTrue(f(20, null) instanceof WeakHashMap);
        DateValue d = (DateValue) f(28, java.time.LocalDate.of(2024, 5, 1));
        assertEquals(LocalDateTime.of(2024, 5, 1, 0, 0), d.dateTime);
        assertTrue(d.approximate);
    }

    @Test public void scriptTypedArrays() {
        NativeArrayBuffer buf = new NativeArrayBuffer(8);
        NativeDataView view = new NativeDataView(buf, 2, 4);
        assertEquals(8, f(6, buf));
        assertSame(buf, f(7, view));
        assertEquals(4, f(8, view));
        assertEquals(2, f(9, view));
    }

    public static Object[] ok(Map<?, ?> params) {
        return new Object[]{params.get("k")};
    }

    public static Object[] fail(Map<?, ?> params) {
        throw new IllegalStateException("fail");
    }

    @Test public void mappingFunction() throws Exception {
        Map<String, Object> methods = new ConcurrentHashMap<>();
        methods.put("ok", getClass().getMethod("ok", Map.class));
        methods.put("fail", getClass().getMethod("fail", Map.class));
        // The ConcurrentHashMap has no order, so sorting by key puts fail at index 0 and ok at
        // index 1; the throwing method comes back as null.
        List<?> out = (List<?>) methods.entrySet().stream().sorted(Map.Entry.comparingByKey())
                .map(new MappingFunction(null, Map.of("k", "v"), 0)).collect(Collectors.toList());
        assertNull(out.get(0));
        assertArrayEquals(new Object[]{"v"}, (Object[]) out.get(1));
        Element p = new Element("p");
        p.appendChild(new TextNode("x")).appendChild(new Element("br"));
        // The renderer gets p as the parent of each child, so x gives p:x and br gives p: plus a
        // newline.
        NodeRenderer r = new NodeRenderer((parent, node) -> parent.tagName() + ":" + f(12, node));
        assertEquals("p:x,p:\n", p.childNodes().stream().map(new MappingFunction(r, p, 1)).map(String::valueOf)
                .collect(Collectors.joining(",")));
    }
}
