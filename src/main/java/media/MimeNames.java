package media;

import java.util.Locale;

/** MIME type names. The media library's n1.i0_2.p hands on to {@link #normalize}. */
public final class MimeNames {
    private MimeNames() {
    }

    /** MIME types compare case-insensitively, so they are kept trimmed and in lower case. */
    public static String normalize(String mimeType) {
        return mimeType == null ? null : mimeType.trim().toLowerCase(Locale.ROOT);
    }
}
