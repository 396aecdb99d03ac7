/*
 * Bundles the session and the target of an input event into one value passed along dispatch.
 */
package dispatch;

import input.EventTarget;

import sessions.Session;

/** What an input event is dispatched in: its session and its target. */
public class DispatchContext {
    public final Session session;
    public final EventTarget target;

    public DispatchContext(Session session, EventTarget target) {
        this.session = session;
        this.target = target;
    }
}
