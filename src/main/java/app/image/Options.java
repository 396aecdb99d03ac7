/*
 * Stores values per Option and feeds them into a MessageDigest through each option's own digester.
 * valueOf falls back to the option's default value when none is stored. Equality and hashing
 * depend only on the stored map, so two Options with equal maps are interchangeable as keys.
 */
package app.image;

import java.security.MessageDigest;

import collection.IndexedArrayMap;
import maps.ValueArrayMap;

/** A map of {@link Option}s to their values. */
public final class Options implements DigestUpdater {
    public final ValueArrayMap values = new ValueArrayMap(0);

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Entries are digested in map index order, and each one is passed to its own option's
        // digester together with the key bytes.
        for (int i = 0; i < values.size; i++) {
            Option option = (Option) values.keyAt(i);
            Object value = values.valueAt(i);
            KeyDigester cacheKeyUpdater = option.updater;
            // The key bytes are encoded once and cached on the option. Because the field is
            // volatile, a racing thread at worst encodes them a second time and gets the same
            // bytes.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CHARSET);
            }
            cacheKeyUpdater.update(option.keyBytes, value, messageDigest);
        }
    }

    /** Returns the value set for the option, or its default value. */
    public Object valueOf(Option option) {
        IndexedArrayMap map = values;
        // containsKey is tested rather than checking get for null, so a stored null is returned as
        // null instead of being replaced by the default.
        return map.containsKey(option) ? map.get(option) : option.defaultValue;
    }

    @Override public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override public int hashCode() {
        return values.hashCode();
    }

    @Override public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
