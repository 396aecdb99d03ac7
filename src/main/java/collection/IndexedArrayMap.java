/*
 * Stores a small map in two parallel arrays sorted by key hash code. Lookups scan the entries
 * linearly with Objects.equals, so null keys work and the hash order only decides where put places
 * a new key. put replaces an existing key's value in place, or grows both arrays and shifts the
 * tail to insert the new entry. equals, hashCode and toString look only at the live entries.
 */
package collection;

import java.util.Arrays;
import java.util.Objects;

/**
 * A small map kept in two arrays, ordered by key hash code (keys with equal hash codes in insertion
 * order), with its entries reachable by index.
 */
public class IndexedArrayMap {
    /**
     * Only the first size slots of keys and values hold entries; later slots are spare capacity.
     */
    public int size;
    public Object[] keys;
    public Object[] values;

    /**
     * capacity may be 0; the first put then grows both arrays to 4.
     */
    public IndexedArrayMap(int capacity) {
        keys = new Object[capacity];
        values = new Object[capacity];
    }

    public IndexedArrayMap() {
        this(0);
    }

    public int indexOfKey(Object key) {
        // Scans only the live slots, so spare capacity is never matched, and returns the first
        // equal key, which is the only one since put never stores a key twice.
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public Object keyAt(int index) {
        return keys[index];
    }

    public Object valueAt(int index) {
        return values[index];
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? values[index] : null;
    }

    /** Sets the key's value and returns the one it replaces, or null. */
    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        // Both arrays grow together, doubling with a floor of 4, so they always share one length.
        if (size == keys.length) {
            int capacity = Math.max(4, size * 2);
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
        }
        int at = size;
        // Walks back past keys with a larger hash; for example, hashes [1, 5, 9] and a new key of
        // hash 5 give at = 2, after the existing 5, keeping equal hashes in insertion order.
        while (at > 0 && Objects.hashCode(keys[at - 1]) > Objects.hashCode(key)) {
            at--;
        }
        // Shifts the tail one slot right to open index at; size - at is 0 when the new key goes at
        // the end.
        System.arraycopy(keys, at, keys, at + 1, size - at);
        System.arraycopy(values, at, values, at + 1, size - at);
        keys[at] = key;
        values[at] = value;
        size++;
        return null;
    }

    /** Equal when both hold the same keys with equal values, whatever their order. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IndexedArrayMap)) {
            return false;
        }
        IndexedArrayMap other = (IndexedArrayMap) o;
        if (size != other.size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // Looking each key up in the other map makes the result independent of entry order;
            // with equal sizes and unique keys, every key found means both key sets match.
            int index = other.indexOfKey(keys[i]);
            if (index < 0 || !Objects.equals(values[i], other.values[index])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 0; i < size; i++) {
            // Summing key xor value per entry gives the same hash in any entry order, so maps that
            // are equal always hash alike.
            hash += Objects.hashCode(keys[i]) ^ Objects.hashCode(values[i]);
        }
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            text.append(i == 0 ? "" : ", ").append(keys[i]).append('=').append(values[i]);
        }
        return text.append('}').toString();
    }
}
