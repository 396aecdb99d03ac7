/*
 * Rewrites protocol-relative urls to https and returns null and all other urls unchanged.
 */
package parsing;

/** Parsing helpers. */
public final class ParsingHelper {

    /** A protocol-relative url ("//host/...") made https; others as they are. */
    public static String fixUrl(String url) {
        return url != null && url.startsWith("//") ? "https:" + url : url;
    }
}
