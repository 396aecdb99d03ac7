/*
 * Turns a Lottie JSON stream, or the JSON entry inside a zip, into an org.json JSONObject wrapped
 * in a ParseResult. Both entry points close the stream they are given. They turn every failure,
 * I/O or malformed JSON, into a result whose value is null instead of throwing, and cacheKey is
 * never read.
 */
package anim;

import android.content.Context;

import assets.AssetReader;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Reads Lottie compositions, kept as their JSON object. The cache key names the composition for
 * a caller's cache (null for none); no cache is kept here.
 */
public final class Compositions {

    private Compositions() {
    }

    /** Parses the whole stream as JSON and closes it. */
    public static ParseResult fromJson(InputStream stream, String cacheKey) {
        try (InputStream in = stream) {
            return new ParseResult(parse(in));
        } catch (Exception e) {
            return new ParseResult(null);
        }
    }

    /**
     * Parses the first ".json" entry of the zip that is neither "manifest.json" (a .lottie file's
     * index) nor macOS metadata, and closes the stream. No such entry gives a null value. Images
     * and fonts beside it are not read, so the context goes unused.
     */
    public static ParseResult fromZip(Context context, ZipInputStream stream, String cacheKey) {
        try (ZipInputStream in = stream) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                String name = entry.getName();
                // endsWith skips any path ending in manifest.json, such as "a/manifest.json",
                // while "anim/data.json" is taken; only the first match is read.
                if (name.endsWith(".json") && !name.contains("__MACOSX") && !name.endsWith("manifest.json")) {
                    // After getNextEntry the stream yields only this entry's bytes, so parse sees
                    // just the chosen JSON.
                    return new ParseResult(parse(in));
                }
            }
        } catch (Exception e) {
            // a failed read gives the failed result below
        }
        return new ParseResult(null);
    }

    private static JSONObject parse(InputStream in) throws IOException, org.json.JSONException {
        return new JSONObject(AssetReader.readText(in));
    }
}
