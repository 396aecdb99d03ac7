/*
 * Records entries in two parallel lists and builds an unmodifiable, insertion-ordered map from
 * them; nulls are checked on the way in and duplicate keys on build.
 */
package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Gathers entries, in order, for a map that cannot change once built. */
public class MapBuilder {
    private final ArrayList<Object> keys;
    private final ArrayList<Object> values;

    public MapBuilder(int expectedSize) {
        keys = new ArrayList<>(expectedSize);
        values = new ArrayList<>(expectedSize);
    }

    public void put(Object key, Object value) {
        // Nulls are refused here, so build never stores one, and a null result from map.put there
        // always means the key was new.
        EntryChecks.checkEntryNotNull(key, value);
        keys.add(key);
        values.add(value);
    }

    /** The entries in put order; a key put twice throws if throwIfDuplicateKeys, else the last value wins. */
    public Map<Object, Object> build(boolean throwIfDuplicateKeys) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keys.size(); i++) {
            // A repeated key keeps its first position but takes the later value; for example,
            // put(a, 1), put(b, 2), put(a, 3) builds {a=3, b=2} when not throwing.
            if (map.put(keys.get(i), values.get(i)) != null && throwIfDuplicateKeys) {
                throw new IllegalArgumentException("Multiple entries with same key: " + keys.get(i));
            }
        }
        return Collections.unmodifiableMap(map);
    }
}
