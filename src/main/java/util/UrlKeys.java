/*
 * Url keys delegate to KeyUtil, so the same text always gets the same key.
 */
package util;

import text.KeyUtil;

/** Keys of urls: the same keys as {@link KeyUtil#keyOf}. */
public final class UrlKeys {
    public static String keyOf(String url) {
        return KeyUtil.keyOf(url);
    }
}
