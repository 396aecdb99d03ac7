/*
 * Pairs a key-to-list map with a total value count taken at construction, so size needs no walk
 * over the lists.
 */
package collect;

import java.util.Map;

/** A multimap that cannot change: map gives each key its FixedList, size counts all values. */
public class ListMultimap {
    public final Map<Object, Object> map;
    public final int size;

    public ListMultimap(Map<Object, Object> map, int size) {
        this.map = map;
        this.size = size;
    }
}
