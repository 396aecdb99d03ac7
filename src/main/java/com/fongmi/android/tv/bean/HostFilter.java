/*
 * Filters map entries by key, rejecting the one whose key equals the host's methodKey.
 */
package com.fongmi.android.tv.bean;

import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import loader.SpiderHost;

/** Kind 6: keeps the proxy-method entries other than the host's methodKey, already tried. */
public final class HostFilter implements Predicate<Map.Entry> {
    public final SpiderHost host;
    public final int kind;

    public HostFilter(SpiderHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override public boolean test(Map.Entry entry) {
        // Objects.equals lets a null key or a null methodKey compare without throwing; methodKey
        // is read at each test, not at construction.
        return !Objects.equals(entry.getKey(), host.methodKey);
    }
}
