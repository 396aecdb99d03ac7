/*
 * Normalizes MIME type strings; null passes through unchanged.
 */
package media;

import java.util.Locale;

/** MIME type names. */
public final class MimeNames {
    private MimeNames() {
    }

    /** MIME types compare case-insensitively, so they are kept trimmed and in lower case. */
    public static String normalize(String mimeType) {
        // Locale.ROOT keeps the lower-casing the same under every device locale.
        return mimeType == null ? null : mimeType.trim().toLowerCase(Locale.ROOT);
    }
}
