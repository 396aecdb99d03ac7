/*
 * Holds one compiled pattern whose group 1 is the video id found in a url.
 */
package parsing;

import java.util.regex.Pattern;

/** Finds a video id in a url: group 1 the id. */
public final class IdExtractor {
    /**
     * The pattern is unanchored, so find() locates it anywhere; for a url ending in ?v=ab_c-1&t=5,
     * group 1 is ab_c-1, which stops at the first character that is neither a word character nor a
     * hyphen.
     */
    public static final Pattern PATTERN = Pattern.compile("(?:[?&]v=|\\.be/|/(?:embed|shorts|live|v)/)([\\w-]+)");
}
