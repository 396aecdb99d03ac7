/*
 * Makes AbstractList-based lists read-only through iteration as well, by wrapping each list
 * iterator so changes throw.
 */
package collect;

import java.util.AbstractList;
import java.util.ListIterator;

/** A list that cannot change; its iterators refuse changes too. */
public abstract class FixedList extends AbstractList<Object> {
    @Override
    public ListIterator<Object> listIterator(int index) {
        return new ListIteratorView(super.listIterator(index));
    }
}
