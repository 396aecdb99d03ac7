// Stand-in for androidx.fragment's obfuscated FragmentManager: its pending launches, its store
// and its log switch.
package androidx.fragment.app;

import android.util.Log;

import java.util.ArrayDeque;

public class o0_2 {
    /** Launches waiting for their results, oldest first. */
    public final ArrayDeque<l0_2> D = new ArrayDeque<>();
    /** The fragment store. */
    public final a1_2 c = new a1_2();

    /** Whether messages of that log level are written. */
    public static boolean H(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
