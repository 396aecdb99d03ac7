/*
 * A KeyDigester whose behaviour is chosen by kind; every kind, 12 included, reaches the same empty
 * branch, so update never changes the digest.
 */
package callback;

import app.image.KeyDigester;

import java.security.MessageDigest;

/** Small key digesters picked by kind; kind 12 is Option.EMPTY_UPDATER. */
public final class IndexedCallback implements KeyDigester {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void update(byte[] key, Object value, MessageDigest messageDigest) {
        switch (kind) {
            case 12:
            default:
                // Kind 12 adds nothing to the digest.
                break;
        }
    }
}
