// Stand-in for androidx.lifecycle's obfuscated Observer: told of each new value.
package androidx.lifecycle;

public interface q0_2 {

    void r(Object value);
}
