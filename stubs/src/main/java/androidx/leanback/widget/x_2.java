// Stand-in for a leanback helper made with an int; none of its members is used.
package androidx.leanback.widget;

public final class x_2 {

    public x_2(int value) {
    }
}
