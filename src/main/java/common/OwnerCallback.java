/*
 * Pairs an owner object with a kind number for a later callback.
 */
package common;

/** A callback for an owner, picked by kind. No kind is called yet. */
public final class OwnerCallback {

    public final Object owner;
    public final int kind;

    public OwnerCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
