// Stand-in for the support library's obfuscated holder class r_2: a keyed holder that the app's
// spider code uses to keep its QuickJS spiders (kind 8). Only the members the app calls.
package android.support.v4.media.session;

import java.util.concurrent.ConcurrentHashMap;

public final class r_2 {
    public final int kind;
    /** The key of the current spider. */
    public Object n;
    /** The spiders by key. */
    public Object l;

    public r_2(int kind) {
        this.kind = kind;
        this.l = new ConcurrentHashMap();
    }
}
