// Stand-in for androidx.leanback's selection listener: told when a position is selected and when
// the selection is cleared.
package androidx.leanback.widget;

public interface SelectionListener {

    void onSelected(int index);

    void onCleared();
}
