/*
 * Reduces database paths to their file names, so paths written in different ways compare equal.
 */
package text;

import java.io.File;

public final class Strings {

    private Strings() {
    }

    /** A database path reduced to its file name, so "/data/db/app.db" and "app.db" agree. */
    public static String normalize(String path) {
        // lastIndexOf gives -1 when there is no separator, so + 1 keeps the whole string; in
        // /data/db/app.db the last separator is at index 8, which yields app.db.
        return path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }
}
