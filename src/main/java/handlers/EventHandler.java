/*
 * Declares one callback through which input events are offered, each with its code, target, flag
 * and session.
 */
package handlers;

import input.EventTarget;
import input.InputEvent;

import sessions.Session;

/** Handles input events; true when it consumed the event. */
public interface EventHandler {

    boolean handle(InputEvent event, int code, EventTarget target, boolean flag, Session session);
}
