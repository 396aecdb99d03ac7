/*
 * Adds nothing to NodeProviderBase; its constructor only hands the owner up.
 */
package access;

/** The accessibility node provider around its owner, from API 26 on. */
public class NodeProviderApi26 extends NodeProviderBase {

    public NodeProviderApi26(Object owner) {
        super(owner);
    }
}
