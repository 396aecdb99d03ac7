/*
 * Tests objects with a rule picked by kind; every kind takes the default branch.
 */
package com.fongmi.android.tv.bean;

import java.util.Map;
import java.util.function.Predicate;

import json.JsonObject;

/** A predicate selected by {@code kind}. */
public final class IndexedPredicate implements Predicate<Object> {
    public final int kind;

    public IndexedPredicate(int kind) {
        this.kind = kind;
    }

    @Override public boolean test(Object o) {
        switch (kind) {
            // A "urls" entry whose value is an object.
            default: return ((Map.Entry<?, ?>) o).getValue() instanceof JsonObject;
        }
    }
}
