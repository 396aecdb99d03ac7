/*
 * Adapts an Android SQLiteDatabase to the db.Connection and db.Cursor interfaces. prepare returns
 * a Statement that only records bound values until moveToNext. Then a query opens an Android
 * cursor with those values, and any other statement runs once through execSQL. The connection's
 * close shuts the database, while a Statement's close releases only its own cursor.
 */
package adapter;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import db.Connection;
import db.Cursor;

/** A connection to an open SQLite database; closing it closes the database. */
public class HelperConnection implements Connection {
    public final SQLiteDatabase database;

    public HelperConnection(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public Cursor prepare(String sql) {
        return new Statement(sql);
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public void close() {
        database.close();
    }

    /**
     * One SQL statement. Parameters are numbered from 1, columns from 0. The first moveToNext runs
     * it with the values bound then: a query (SELECT, PRAGMA or WITH) then steps through its rows, any
     * other statement runs once and has no rows. reset makes the next moveToNext run it again.
     */
    final class Statement implements Cursor {
        final String sql;
        final boolean query;
        /** The bound values by parameter number - 1; null binds NULL. */
        final ArrayList<Object> args = new ArrayList<>();
        android.database.Cursor rows;
        boolean done;

        Statement(String sql) {
            this.sql = sql;
            int type = DatabaseUtils.getSqlStatementType(sql);
            this.query = type == DatabaseUtils.STATEMENT_SELECT || type == DatabaseUtils.STATEMENT_PRAGMA
                    || sql.trim().regionMatches(true, 0, "WITH", 0, 4);
        }

        void bind(int i, Object value) {
            // Pads with nulls so list index i - 1 exists; binding parameter 3 first leaves 1 and 2
            // bound to NULL. i must be at least 1: for 0 the loop does nothing and set(-1) throws.
            while (args.size() < i) {
                args.add(null);
            }
            args.set(i - 1, value);
        }

        /**
         * The values are boxed as Double and Long, the types rows() checks for; rows() casts any
         * other non-null value to String.
         */
        @Override public void bindDouble(int i, double value) { bind(i, value); }
        @Override public void bindLong(int i, long value) { bind(i, value); }
        @Override public void bindNull(int i) { bind(i, null); }
        @Override public void bindText(int i, String value) { bind(i, value); }
        /**
         * After this, later runs bind no values, since rows() and execSQL read whatever args holds
         * at that moment.
         */
        @Override public void clearBindings() { args.clear(); }

        /** The rows of the query, run with the current values on first use. */
        android.database.Cursor rows() {
            if (rows == null) {
                // The factory binds args to the compiled program by parameter number i + 1 before
                // the cursor is built, so selectionArgs stays null. Values bound after this first
                // call take effect only once reset or close drops the cursor.
                rows = database.rawQueryWithFactory((db, driver, table, program) -> {
                    for (int i = 0; i < args.size(); i++) {
                        Object value = args.get(i);
                        if (value == null) {
                            program.bindNull(i + 1);
                        } else if (value instanceof Long) {
                            program.bindLong(i + 1, (Long) value);
                        } else if (value instanceof Double) {
                            program.bindDouble(i + 1, (Double) value);
                        } else {
                            program.bindString(i + 1, (String) value);
                        }
                    }
                    return new SQLiteCursor(driver, table, program);
                }, sql, null, null);
            }
            return rows;
        }

        @Override
        public boolean moveToNext() {
            if (query) {
                return rows().moveToNext();
            }
            if (!done) {
                // done stops a non-query from running again on later calls until reset, and such a
                // statement always reports no row.
                database.execSQL(sql, args.toArray());
                done = true;
            }
            return false;
        }

        @Override public int getColumnCount() { return query ? rows().getColumnCount() : 0; }
        @Override public String getColumnName(int i) { return rows().getColumnName(i); }
        @Override public double getDouble(int i) { return rows.getDouble(i); }
        @Override public long getLong(int i) { return rows.getLong(i); }
        @Override public String getString(int i) { return rows.getString(i); }
        @Override public boolean isNull(int i) { return rows.isNull(i); }

        @Override
        public void reset() {
            // Dropping the cursor makes the next moveToNext reopen the query with the current
            // values; clearing done lets a non-query run again.
            close();
            done = false;
        }

        @Override
        public void close() {
            // The statement stays usable after this, because rows() opens a fresh cursor when rows
            // is null.
            if (rows != null) {
                rows.close();
                rows = null;
            }
        }
    }
}
