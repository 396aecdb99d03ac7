// Stand-in for leanback's obfuscated ObjectAdapter: tells its observers of item range changes.
package androidx.leanback.widget;

import java.util.ArrayList;

public class i0_2 {
    public final ArrayList<k0_2> observers = new ArrayList<>();

    /** Items inserted. */
    public void g(int start, int count) {
        for (k0_2 observer : observers) observer.l(start, count);
    }

    /** Items removed. */
    public void f(int start, int count) {
        for (k0_2 observer : observers) observer.h(start, count);
    }

    /** An item moved. */
    public void c(int from, int to) {
        for (k0_2 observer : observers) observer.e(from, to);
    }

    /** Items changed. */
    public void e(int start, Object payload, int count) {
        for (k0_2 observer : observers) observer.a(start, payload, count);
    }
}
