/*
 * Validates builder input: map entries must have non-null keys and values, and sizes must not be
 * negative.
 */
package collect;

public final class EntryChecks {

    private EntryChecks() {
    }

    /** Throws NullPointerException when the key or the value is null. */
    public static void checkEntryNotNull(Object key, Object value) {
        // The key is checked first, so an entry with both parts null reports the null key.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /** Returns value, or throws IllegalArgumentException naming it when it is negative. */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        // Returning the value lets a caller check and use it in one expression, as ListBuilder
        // does for its array length.
        return value;
    }
}
