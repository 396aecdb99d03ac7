/*
 * Sends warnings to the platform log under one fixed tag; debug calls do nothing.
 */
package log;

import android.util.Log;

/** Lottie's log. */
public final class Logger {
    private static final String TAG = "LOTTIE";

    private Logger() {
    }

    /** Marks a step worth a debug line; no debug text is kept. */
    public static void debug() {
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }
}
