// Stand-in for androidx.fragment's FragmentManager: its pending launches, its store, its pending
// actions and its log switch.
package androidx.fragment.app;

import android.util.Log;

import java.util.ArrayDeque;

public class FragmentManager {
    /** Launches waiting for their results, oldest first. */
    public final ArrayDeque<LaunchedFragmentInfo> launchedFragments = new ArrayDeque<>();
    /** The fragment store. */
    public final FragmentStore fragmentStore = new FragmentStore();
    /** Fragment actions waiting to run, oldest first. */
    public final ArrayDeque<Runnable> pendingActions = new ArrayDeque<>();

    /** Whether messages of that log level are written. */
    public static boolean isLoggingEnabled(int level) {
        // Only Log.isLoggable here; androidx also says true once enableDebugLogging(true) has been
        // called.
        return Log.isLoggable("FragmentManager", level);
    }

    /** Runs the pending actions. */
    public void execPendingActions() {
        for (Runnable action; (action = pendingActions.poll()) != null; ) {
            action.run();
        }
    }

    /** Who launched a request, and its request code. */
    public static final class LaunchedFragmentInfo {
        /** The launching fragment's who. */
        public final String who;
        public final int requestCode;

        public LaunchedFragmentInfo(String who, int requestCode) {
            this.who = who;
            this.requestCode = requestCode;
        }
    }
}
