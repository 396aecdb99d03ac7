/*
 * Declares an auto-closeable cursor that binds parameters by index, steps through rows and reads
 * column values.
 */
package db;

public interface Cursor extends AutoCloseable {

    void bindDouble(int i, double value);

    void bindLong(int i, long value);

    void bindNull(int i);

    void bindText(int i, String value);

    void clearBindings();

    /**
     * Reads column 0 as a long and treats any non-zero value as true.
     */
    default boolean getBoolean() {
        return getLong(0) != 0L;
    }

    int getColumnCount();

    String getColumnName(int i);

    double getDouble(int i);

    long getLong(int i);

    String getString(int i);

    boolean isNull(int i);

    boolean moveToNext();

    void reset();
}
