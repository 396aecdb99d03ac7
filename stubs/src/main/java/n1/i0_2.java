// Stand-in for the media library's MIME type helper: p normalizes a name, handing on to
// media.MimeNames.
package n1;

import media.MimeNames;

public final class i0_2 {
    private i0_2() {
    }

    public static String p(String mimeType) {
        return MimeNames.normalize(mimeType);
    }
}
