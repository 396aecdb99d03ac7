// Stand-in for androidx.fragment's obfuscated fragment store: the active fragments by who.
package androidx.fragment.app;

import java.util.HashMap;

public final class a1_2 {
    public final HashMap<String, w_2> active = new HashMap<>();

    /** The active fragment with that who, or null. */
    public w_2 m(String who) {
        return active.get(who);
    }
}
