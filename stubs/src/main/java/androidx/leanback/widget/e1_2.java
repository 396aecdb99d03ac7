// Stand-in for androidx.leanback's obfuscated selection listener: told when a position is
// selected and when the selection is cleared.
package androidx.leanback.widget;

public interface e1_2 {

    void onSelected(int index);

    void onCleared();
}
