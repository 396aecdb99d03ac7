/*
 * Holds a session's event handlers; the array starts empty, never null.
 */
package spider;

import handlers.EventHandler;

/** Holds the event handlers of a session, in the order they are offered events. */
public class SpiderHost {
    public EventHandler[] handlers = new EventHandler[0];
}
