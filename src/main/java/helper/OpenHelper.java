/*
 * Opens an SQLite database through the platform helper at schema version 1; the create and upgrade
 * callbacks do nothing, so the schema comes from SQL run by callers.
 */
package helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the named database (in memory when name is null); its tables are made through SQL. */
public class OpenHelper extends SQLiteOpenHelper {

    public OpenHelper(Context context, String name) {
        // The null is the cursor factory, so default cursors are used.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The database opened for reading and writing. */
    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }
}
