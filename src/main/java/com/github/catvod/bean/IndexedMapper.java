/*
 * Maps objects with a rule picked by kind; every kind takes the default branch.
 */
package com.github.catvod.bean;

import java.util.Map;
import java.util.function.Function;

import formats.FormatEntry;
import json.JsonObject;

/** A mapping over {@code owner} selected by {@code kind}. */
public final class IndexedMapper implements Function<Object, Object> {
    public final Object owner;
    public final int kind;

    public IndexedMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override public Object apply(Object o) {
        switch (kind) {
            // A "urls" entry of the owner's JSON to a format entry.
            default: {
                // The object must be a Map.Entry with a String key and a JsonObject value, and
                // owner a JsonObject, or a cast throws.
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
                // owner goes in as the entry's info, so all entries mapped by one mapper share the
                // same media info object.
                return new FormatEntry((String) entry.getKey(), (JsonObject) entry.getValue(), (JsonObject) owner);
            }
        }
    }
}
