/*
 * Tests items against a key.
 */
package filter;

import com.fongmi.android.tv.bean.Site;

import java.util.function.Predicate;

/** Kind 3: keeps the items (sites, lives) with this key. */
public final class KeyPredicate implements Predicate {
    public final String key;
    public final int kind;

    public KeyPredicate(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override public boolean test(Object o) {
        // key must be non-null, while a null item key just fails; the item must be a Site or a
        // subclass such as Live, or the cast throws.
        return key.equals(((Site) o).key);
    }
}
