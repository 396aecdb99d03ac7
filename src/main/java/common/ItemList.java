/*
 * Wraps a varargs array as a read-only list; add, set and remove throw through the AbstractList
 * defaults.
 */
package common;

import java.util.AbstractList;
import java.util.Objects;

/** A fixed list; count is its size. */
public final class ItemList extends AbstractList<Object> {

    public final int count;
    private final Object[] items;

    public ItemList(Object... items) {
        this.items = items;
        count = items.length;
    }

    @Override
    public Object get(int index) {
        // checkIndex throws IndexOutOfBoundsException for an index below 0 or at or beyond count,
        // before the array is read.
        return items[Objects.checkIndex(index, count)];
    }

    @Override
    public int size() {
        return count;
    }
}
