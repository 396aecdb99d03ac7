/*
 * Holds one value, fixed at construction and returned unchanged by get(); Transcoder
 * implementations take and return it.
 */
package resource;

/** A loaded resource, giving the value it holds. */
public class LoadedResource {
    private final Object value;

    public LoadedResource(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
