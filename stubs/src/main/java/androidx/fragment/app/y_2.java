// Stand-in for androidx.fragment's obfuscated fragment host: its fragment manager q, whose N()
// runs the pending fragment actions.
package androidx.fragment.app;

import java.util.ArrayDeque;

public class y_2 {
    public final Manager q = new Manager();

    /** The host's fragment manager. */
    public static class Manager {
        /** Fragment actions waiting to run, oldest first. */
        public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

        /** Runs the pending actions. */
        public void N() {
            for (Runnable action; (action = pending.poll()) != null; ) {
                action.run();
            }
        }
    }
}
