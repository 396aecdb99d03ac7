/*
 * Keeps the owner object exactly as passed, in a public final field.
 */
package access;

/** The accessibility node provider around its owner, for platforms before API 26. */
public class NodeProviderBase {
    public final Object owner;

    public NodeProviderBase(Object owner) {
        this.owner = owner;
    }
}
