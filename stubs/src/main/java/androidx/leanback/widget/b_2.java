// Stand-in for an obfuscated leanback holder whose `l` is the adapter that list updates go to.
package androidx.leanback.widget;

public class b_2 {
    public Object l;

    public b_2(Object l) {
        this.l = l;
    }
}
