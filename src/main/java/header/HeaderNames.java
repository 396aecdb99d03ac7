/*
 * Maps RTSP header names of any case to one canonical spelling, using a lookup table built once
 * when the class loads.
 */
package header;

import java.util.HashMap;

/** RTSP header names. */
public final class HeaderNames {
    private static final HashMap<String, String> KNOWN = new HashMap<>();

    static {
        // The list is split on single spaces, so each name must itself contain no space; the table
        // keys are the lower-case forms.
        for (String name : ("Accept Allow Authorization Bandwidth Blocksize Cache-Control Connection"
                + " Content-Base Content-Encoding Content-Language Content-Length Content-Location"
                + " Content-Type CSeq Date Expires Location Proxy-Authenticate Proxy-Require Public"
                + " Range RTP-Info RTCP-Interval Scale Session Speed Supported Timestamp Transport"
                + " User-Agent Via WWW-Authenticate").split(" ")) {
            KNOWN.put(name.toLowerCase(), name);
        }
    }

    private HeaderNames() {
    }

    /** A known name in its canonical case, whatever case it came in ("cseq" gives "CSeq"); others as given. */
    public static String normalize(String name) {
        // Example: "content-length" finds "Content-Length", while an unlisted "X-Extra" comes back
        // unchanged.
        String known = KNOWN.get(name.toLowerCase());
        return known != null ? known : name;
    }
}
