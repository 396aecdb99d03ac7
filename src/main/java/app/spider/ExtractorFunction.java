/*
 * Puts many small one-argument mappings behind a single Function type. apply casts its input to
 * the type the chosen kind expects and hands it to a private helper or a library call. The kinds
 * cover JSON navigation, turning format entries into video or audio streams, jsoup node text,
 * splitting key=value pairs, reading typed-array views and wrapping dates. The kind is fixed at
 * construction, so an instance always performs the same mapping, and an input of the wrong type
 * fails with ClassCastException.
 */
package app.spider;

import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.stream.Stream;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.mozilla.javascript.typedarrays.NativeArrayBuffer;
import org.mozilla.javascript.typedarrays.NativeDataView;

import com.fongmi.android.tv.bean.IndexedPredicate;
import com.github.catvod.bean.IndexedMapper;

import dates.DateValue;

import formats.FormatEntry;

import json.JsonArray;
import json.JsonObject;

import media.Image;
import media.MediaFormat;

import parsing.IdExtractor;
import parsing.ParsingHelper;

import stream.AudioStream;
import stream.AudioStreamBuilder;
import stream.VideoStream;
import stream.VideoStreamBuilder;

import strings.BuilderHolder;
import strings.StringHelper;

/** A function whose mapping is selected by {@code kind}. */
public final  class ExtractorFunction implements Function{
	public final int kind;
	public ExtractorFunction(int kind) {
		this.kind = kind;
	}

	/**
	 * Kinds 0, 17 and 20 ignore the input and return a new object or map on every call. Any kind
	 * outside 0 to 28, including negative ones, falls to the default, macroMarkers.
	 */
	@Override public Object apply(Object o) {
		switch (kind) {
			case 0: return new Object();
			// Class.cast only checks the type: a null input passes through as null, and any other
			// type throws ClassCastException.
			case 1: return JsonObject.class.cast(o);
			case 2: return getUrls(( JsonObject) o);
			case 3: return toVideoStream(( FormatEntry) o);
			case 4: return toAudioStream(( FormatEntry) o);
			case 5: {
				// The result is a lazy Stream of the urls entries. It is filtered, and each entry
				// is mapped with this json at hand, so nothing runs until the caller consumes the
				// stream.
				JsonObject json = (JsonObject) o;
				return json.getObject("urls").entrySet().stream().filter(new IndexedPredicate(17))
						.map(new IndexedMapper(json, 3));
			}
			case 6: return (( NativeArrayBuffer) o).getLength();
			case 7: return (( NativeDataView) o).getBuffer();
			case 8: return (( NativeDataView) o).getByteLength();
			case 9: return (( NativeDataView) o).getByteOffset();
			case 10: return toLiveVideoStream(( JsonObject) o);
			case 11: return releaseText(( BuilderHolder) o);
			case 12: return nodeText(( Node) o);
			case 13: return unmodifiable(( List) o);
			case 14: return splitPair(( String) o);
			case 15: return firstTrimmed(( String[]) o);
			case 16: return secondTrimmed(( String[]) o);
			case 17: return new HashMap<>();
			case 18: return elementText(( Element) o);
			case 19: return nodeHtml(( Node) o);
			case 20: return new WeakHashMap<>();
			case 21: return extractId(( String) o);
			case 22: return emergencyRenderer(( JsonObject) o);
			case 23: return toImage(( JsonObject) o);
			case 24: return paramsStream(( JsonObject) o);
			case 25: return getValue(( JsonObject) o);
			case 26: return likeButtonViewModel(( JsonObject) o);
			case 27: return likeButtonRenderer(( JsonObject) o);
			case 28: return toDateValue(( LocalDate) o);
			default: return macroMarkers(( JsonObject) o);

		}

	}

	private static JsonObject getUrls(JsonObject jsonObject) {
		return jsonObject.getObject("urls");
	}

	private static VideoStream toVideoStream(FormatEntry entry) {
		// The width and height are read from the info object, while the id and URL come from the
		// data object.
		JsonArray videoSize = entry.info.getArray("videoSize");
		VideoStreamBuilder builder = new VideoStreamBuilder();
		builder.deliveryMethod = 1;
		JsonObject data = entry.data;
		// A missing tech value gives an id of a single space, not an empty string.
		builder.id = data.getString("tech", " ");
		builder.content = data.getString("url", null);
		builder.isUrl = true;
		builder.videoOnly = Boolean.FALSE;

		// Size entries that are not numbers count as 0, so [1280, "x"] gives the resolution
		// "1280x0".
		Object width = videoSize.get(0);
		int i = width instanceof Number ? ((Number) width).intValue() : 0;
		Object height = videoSize.get(1);
		builder.resolution = i + "x" + (height instanceof Number ? ((Number) height).intValue() : 0);
		String format = entry.format;
		// HLS entries switch to delivery method 3 and get no media format. Every other format
		// keeps method 1 and maps its name through MediaFormat.of. Writing the comparison as
		// "hls".equals also handles a null format.
		if ("hls".equals(format)) {
			builder.deliveryMethod = 3;
			return builder.build();
		}
		builder.mediaFormat = MediaFormat.of(format);
		return builder.build();
	}

	private static AudioStream toAudioStream(FormatEntry entry) {
		AudioStreamBuilder builder = new AudioStreamBuilder();
		builder.id = entry.data.getString("tech", " ");
		builder.content = entry.data.getString("url", null);
		builder.isUrl = true;
		// Audio entries carry no bitrate, so -1 is stored. As with video, only non-HLS entries get
		// a media format.
		builder.bitrate = -1;
		String format = entry.format;
		if ("hls".equals(format)) {
			builder.deliveryMethod = 3;
			return builder.build();
		}
		builder.mediaFormat = MediaFormat.of(format);
		return builder.build();
	}

	private static VideoStream toLiveVideoStream(JsonObject obj) {
		String id = String.valueOf(obj.getInt(-1, "id"));
		String playlistUrl = obj.getString("playlistUrl", "");
		if (id != null) {
			if (playlistUrl != null) {
				// Live streams are always built as MPEG-4 with delivery method 3, and the playlist
				// URL is the content.
				return new VideoStream(playlistUrl, true, MediaFormat.MPEG_4, 3, "", false, null);
			}
			throw new IllegalStateException("The content of the video stream has been not set or is null. Please specify a non-null one with setContent.");
		}
		throw new IllegalStateException("The identifier of the video stream has been not set or is null. If you are not able to get an identifier, use the static constant ID_UNKNOWN of the Stream class.");
	}

	private static String releaseText(BuilderHolder holder) {
		// The holder's builder is released to text and the reference cleared, so a second call on
		// the same holder passes null to release.
		String text = StringHelper.release(holder.builder);
		holder.builder = null;
		return text;
	}

	/**
	 * Text nodes keep their whole text with whitespace unnormalised, br elements become a newline,
	 * and every other node maps to an empty string, so mapped children keep their line breaks.
	 */
	private static String nodeText(Node it) {
		if (it instanceof TextNode) {
			return ((TextNode) it).getWholeText();
		}
		if (it.nameIs("br")) {
			return "\n";
		}
		return "";
	}

	private static List unmodifiable(List list) {
		return Collections.unmodifiableList(list);
	}

	/**
	 * The limit of 2 splits only at the first '=': "a=b=c" gives ["a", "b=c"]. A string without
	 * '=' gives a one-element array, and kind 16 then throws ArrayIndexOutOfBoundsException.
	 */
	private static String[] splitPair(String str) {
		return str.split("=", 2);
	}

	private static String firstTrimmed(String[] strArr) {
		return strArr[0].trim();
	}

	private static String secondTrimmed(String[] strArr) {
		return strArr[1].trim();
	}

	private static String elementText(Element it) {
		return it.text();
	}

	private static String nodeHtml(Node it) {
		return it.outerHtml();
	}

	/**
	 * Returns group 1 of the first match anywhere in the string, or the input unchanged when
	 * nothing matches.
	 */
	private static String extractId(String url) {
		final Matcher matcher = IdExtractor.PATTERN.matcher(url);
		if (matcher.find()) {
			return matcher.group(1);
		}
		return url;
	}

	private static JsonObject emergencyRenderer(JsonObject jsonObject) {
		return jsonObject.getObject("singleActionEmergencySupportRenderer");
	}

	private static Image toImage(JsonObject jsonObject) {
		// A missing height reads as -1. For example, heights -1, 90, 360 and 1080 give levels 4,
		// 3, 2 and 1.
		int height = jsonObject.getInt(-1, "height");
		// Resolution level: 4 when unknown, then 3, 2, 1 as the height grows.
		return new Image(height, ParsingHelper.fixUrl(jsonObject.getString("url", null)), jsonObject.getInt(-1, "width"),
				height <= 0 ? 4 : height < 175 ? 3 : height < 720 ? 2 : 1);
	}

	private static Stream<?> paramsStream(JsonObject jsonObject) {
		return jsonObject.getArray("params").stream();
	}

	private static String getValue(JsonObject json) {
		return json.getString("value", null);
	}

	private static JsonObject likeButtonViewModel(JsonObject json) {
		// The path repeats likeButtonViewModel and toggleButtonViewModel twice in a row, so the
		// data must nest each of them that way.
		return json.getObject("segmentedLikeDislikeButtonViewModel").getObject("likeButtonViewModel").getObject("likeButtonViewModel").getObject("toggleButtonViewModel").getObject("toggleButtonViewModel").getObject("defaultButtonViewModel").getObject("buttonViewModel");
	}

	private static JsonObject likeButtonRenderer(JsonObject json) {
		return json.getObject("segmentedLikeDislikeButtonRenderer").getObject("likeButton").getObject("toggleButtonRenderer");
	}

	private static DateValue toDateValue(LocalDate localDate) {
		// Converts the date to midnight at its start, as a LocalDateTime with no time zone.
		return new DateValue(localDate.atStartOfDay(), true);
	}

	private static JsonArray macroMarkers(JsonObject json) {
		return json.getObject("engagementPanelSectionListRenderer").getObject("content").getObject("macroMarkersListRenderer").getArray("contents");
	}

}
