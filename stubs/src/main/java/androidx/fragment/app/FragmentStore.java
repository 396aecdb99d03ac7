// Stand-in for androidx.fragment's FragmentStore: the active fragments by who.
package androidx.fragment.app;

import java.util.HashMap;

public final class FragmentStore {
    public final HashMap<String, Fragment> active = new HashMap<>();

    /** The active fragment with that who, or null. */
    public Fragment findFragmentByWho(String who) {
        // Top level only; androidx also searches child fragments.
        return active.get(who);
    }
}
