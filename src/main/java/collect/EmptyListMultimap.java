/*
 * Provides one shared multimap with no keys and a size of zero, built over the immutable empty
 * map.
 */
package collect;

import java.util.Collections;

/** The shared multimap with no entries. */
public final class EmptyListMultimap extends ListMultimap {
    public static final EmptyListMultimap INSTANCE = new EmptyListMultimap();

    private EmptyListMultimap() {
        super(Collections.emptyMap(), 0);
    }
}
