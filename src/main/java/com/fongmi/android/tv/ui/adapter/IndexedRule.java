/*
 * Holds only the kind number that picks an option row's rule.
 */
package com.fongmi.android.tv.ui.adapter;

/** An option row rule picked by kind: 6 the "off" row, 7 the "auto" row. */
public final class IndexedRule {

    public final int kind;

    public IndexedRule(int kind) {
        this.kind = kind;
    }
}
