/*
 * Performs a plain HTTP GET and returns the body as text, treating any I/O failure as an empty
 * result.
 */
package net;

import assets.AssetReader;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches text over HTTP. */
public final class HttpText {

    private HttpText() {
    }

    /** The UTF-8 body of a GET of url; "" when the request fails. */
    public static String get(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return AssetReader.readText(in);
            } finally {
                // Runs after the stream closes, whether reading succeeded or threw, releasing the
                // connection.
                connection.disconnect();
            }
        } catch (IOException e) {
            // Covers a malformed URL as well as HTTP error statuses, for which getInputStream
            // throws.
            return "";
        }
    }
}
