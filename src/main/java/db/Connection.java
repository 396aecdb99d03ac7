/*
 * Declares an auto-closeable connection that prepares SQL text into a Cursor.
 */
package db;

public interface Connection extends AutoCloseable {

    Cursor prepare(String sql);

    boolean isOpen();
}
