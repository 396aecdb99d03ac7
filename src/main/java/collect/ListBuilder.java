/*
 * Collects elements into a growing array and builds a FixedListImpl from an exact-size copy.
 */
package collect;

import java.util.Arrays;

/** Gathers elements in order for a FixedList. */
public class ListBuilder implements CollectionBuilder {
    private Object[] contents;
    private int size;

    public ListBuilder(int expectedSize) {
        contents = new Object[EntryChecks.checkNonnegative(expectedSize, "expectedSize")];
    }

    @Override
    public void add(Object element) {
        if (size == contents.length) {
            // Grows by doubling with a floor of 4; for example, a builder made with expectedSize 0
            // grows to 4 on the first add, then to 8 on the fifth.
            contents = Arrays.copyOf(contents, Math.max(4, size * 2));
        }
        contents[size++] = element;
    }

    /** The elements added so far; later adds do not change it. */
    public FixedListImpl build() {
        return new FixedListImpl(Arrays.copyOf(contents, size));
    }
}
