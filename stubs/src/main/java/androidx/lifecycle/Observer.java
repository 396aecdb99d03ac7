// Stand-in for androidx.lifecycle's Observer: told of each new value.
package androidx.lifecycle;

public interface Observer {

    /**
     * Object here; androidx's Observer is generic.
     */
    void onChanged(Object value);
}
