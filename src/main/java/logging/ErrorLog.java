/*
 * Writes a failure's message and stack trace to the platform error log.
 */
package logging;

import android.util.Log;

public final class ErrorLog {

    private ErrorLog() {
    }

    /** Logs the failure with its message. */
    public static void report(String message, Exception e) {
        Log.e("ErrorLog", message, e);
    }
}
