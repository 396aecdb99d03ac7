/*
 * Immutable value holding an option's index, count, label and value string, with two shared
 * IndexedRule constants, OFF_OPTION and AUTO_OPTION; the constructor stores category as label and
 * rate as value.
 */
package app.player;

import com.fongmi.android.tv.ui.adapter.IndexedRule;

public final class PlaybackOption {

    public static final IndexedRule OFF_OPTION = new IndexedRule(6);

    public static final IndexedRule AUTO_OPTION = new IndexedRule(7);

    public final int index;
    public final int count;
    public final String label;
    public final String value;

    public PlaybackOption(final String category, final int index, final int count, final String rate) {
        this.index = index;
        this.count = count;
        label = category;
        value = rate;
    }

}
