/*
 * Wraps a list iterator so callers can move both ways and read indices, while every change attempt
 * throws.
 */
package collect;

import java.util.ListIterator;

/** A list iterator that only reads: remove, set and add throw. */
public class ListIteratorView implements ListIterator<Object> {
    /**
     * The wrapped iterator does all position tracking; this class only forwards the reading calls
     * to it.
     */
    private final ListIterator<?> iterator;

    public ListIteratorView(ListIterator<?> iterator) {
        this.iterator = iterator;
    }

    @Override public boolean hasNext() { return iterator.hasNext(); }
    @Override public Object next() { return iterator.next(); }
    @Override public boolean hasPrevious() { return iterator.hasPrevious(); }
    @Override public Object previous() { return iterator.previous(); }
    @Override public int nextIndex() { return iterator.nextIndex(); }
    @Override public int previousIndex() { return iterator.previousIndex(); }
    /**
     * Refusing these keeps a FixedList unchanged even when it is reached through its iterators,
     * which AbstractList would otherwise route changes through.
     */
    @Override public void remove() { throw new UnsupportedOperationException(); }
    @Override public void set(Object o) { throw new UnsupportedOperationException(); }
    @Override public void add(Object o) { throw new UnsupportedOperationException(); }
}
