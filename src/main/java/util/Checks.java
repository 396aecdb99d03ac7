/*
 * Static checks that throw IllegalArgumentException or IllegalStateException when a condition is
 * false, plus a lookup of a view by id below a root.
 */
package util;

import android.view.View;
import android.view.ViewGroup;

/** Argument and state checks, and a child view look-up. */
public final class Checks {

    private Checks() {
    }

    /** The first view with the id under root's children, or null. */
    public static View findChild(View root, int id) {
        // A root that is not a ViewGroup has no children, so the result is null; the root itself
        // is never matched.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                // findViewById also matches the child itself; children are searched in index
                // order, each subtree in full before the next.
                View found = group.getChildAt(i).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Throws with no message, so the stack trace is the only clue to which check failed.
     */
    public static void checkArgument(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }

    /** Fails with the template formatted with value. */
    public static void checkArgumentWithValue(Object value, String template, boolean ok) {
        if (!ok) {
            // The template is formatted only when the check fails, with value as its single
            // argument.
            throw new IllegalArgumentException(String.format(template, value));
        }
    }

    public static void checkState(boolean ok) {
        if (!ok) {
            throw new IllegalStateException();
        }
    }
}
