/*
 * Accepts any non-null object and rejects null, whatever its type.
 */
package com.fongmi.android.tv.bean;

import java.util.function.Predicate;

/** Kind 15: keeps non-null values. */
public final class IndexedFilter implements Predicate {
    public final int kind;

    public IndexedFilter(int kind) {
        this.kind = kind;
    }

    @Override public boolean test(Object o) {
        return o != null;
    }
}
