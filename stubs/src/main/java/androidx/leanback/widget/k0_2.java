// Stand-in for an obfuscated list-update callback used by leanback: told of item range changes.
package androidx.leanback.widget;

public interface k0_2 {

    /** count items were inserted at start. */
    void l(int start, int count);

    /** count items were removed at start. */
    void h(int start, int count);

    /** An item moved from one position to another. */
    void e(int from, int to);

    /** count items changed at start. */
    void a(int start, Object payload, int count);
}
