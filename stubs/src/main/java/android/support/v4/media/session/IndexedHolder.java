// Stand-in for a support-library class that several small classes were merged into, picked by
// kind: the app's spider code uses it to keep its QuickJS spiders (kind 8). Only the members the
// app calls.
package android.support.v4.media.session;

import java.util.concurrent.ConcurrentHashMap;

public final class IndexedHolder {
    public final int kind;
    /** The key of the current spider. */
    public Object currentKey;
    /** The spiders by key. */
    public Object spiders;

    public IndexedHolder(int kind) {
        this.kind = kind;
        this.spiders = new ConcurrentHashMap();
    }
}
