/*
 * Finds the folders that app files are kept in.
 */
package storage;

import android.os.Environment;

import java.io.File;

/** Folders of the app's files. */
public final class Dirs {
    /** The storage root spiders keep their files under. */
    public static File root() {
        // Returns the shared external storage root from Environment, not a folder private to the
        // app.
        return Environment.getExternalStorageDirectory();
    }
}
