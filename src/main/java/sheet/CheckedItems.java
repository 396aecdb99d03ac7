/*
 * An ordered set of checked ids: iteration follows the first insertion, and adding an id again is
 * ignored and keeps its place.
 */
package sheet;

import java.util.LinkedHashSet;

/** The ids of the checked items, in the order they were checked. */
public class CheckedItems extends LinkedHashSet<Integer> {

    public CheckedItems(int capacity) {
        super(capacity);
    }
}
