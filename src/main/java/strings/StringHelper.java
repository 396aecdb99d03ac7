/*
 * Hands pooled jsoup string builders back once their text is taken.
 */
package strings;

import org.jsoup.internal.StringUtil;

/** String helpers. */
public final class StringHelper {

    /** The builder's text; the builder goes back to the shared pool. */
    public static String release(StringBuilder builder) {
        // The pool may hand the builder out again, so the caller must not touch it after this
        // call.
        return StringUtil.releaseBuilder(builder);
    }
}
