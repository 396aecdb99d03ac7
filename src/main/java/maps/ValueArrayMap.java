/*
 * Gives option values an indexed array map of the requested capacity.
 */
package maps;

import collection.IndexedArrayMap;

/** The array map that holds option values. */
public final class ValueArrayMap extends IndexedArrayMap {

    public ValueArrayMap(int capacity) {
        super(capacity);
    }
}
