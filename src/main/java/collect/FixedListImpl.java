/*
 * Backs a read-only list with an array: get indexes it directly and size is fixed at construction.
 */
package collect;

/** A FixedList over an array it owns. */
public class FixedListImpl extends FixedList {
    public final int size;
    private final Object[] array;

    public FixedListImpl(Object[] array) {
        this.array = array;
        this.size = array.length;
    }

    @Override
    public Object get(int index) {
        // An index outside 0 to size - 1 throws ArrayIndexOutOfBoundsException from the array
        // access.
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
