// Stand-in for androidx.recyclerview's ListUpdateCallback, which leanback uses: told of item range
// changes.
package androidx.recyclerview.widget;

public interface ListUpdateCallback {

    /** count items were inserted at start. */
    void onInserted(int start, int count);

    /** count items were removed at start. */
    void onRemoved(int start, int count);

    /** An item moved from one position to another. */
    void onMoved(int from, int to);

    /** count items changed at start. */
    void onChanged(int start, Object payload, int count);
}
