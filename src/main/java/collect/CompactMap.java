/*
 * Supplies an insertion-ordered map through a static factory; iteration follows the order keys
 * were first put.
 */
package collect;

import java.util.LinkedHashMap;

/** A hash map that keeps its keys in insertion order. */
public class CompactMap extends LinkedHashMap<Object, Object> {

    public static CompactMap create() {
        return new CompactMap();
    }
}
