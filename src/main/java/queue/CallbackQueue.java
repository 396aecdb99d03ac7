/*
 * A work queue constructed for the owner callback it serves, with nothing queued.
 */
package queue;

import common.OwnerCallback;

/** A queue of work for its callback; nothing is queued yet. */
public final class CallbackQueue {

    public CallbackQueue(OwnerCallback callback) {
    }
}
