/*
 * A thin wrapper that writes an error line and the throwable's stack trace to the Android log.
 */
package util;

import android.util.Log;

/** Writes to the log. */
public final class Logs {

    private Logs() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
