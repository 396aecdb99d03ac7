/*
 * Holds the session context and the session a media session controller acts on, both fixed at
 * construction.
 */
package mediasession;

import android.support.v4.media.session.IndexedHolder;

import compat.SessionContext;

/** A media session controller: its context and the session it controls. */
public class ControllerHandle {
    public final SessionContext context;
    public final IndexedHolder session;

    public ControllerHandle(SessionContext context, IndexedHolder session) {
        this.context = context;
        this.session = session;
    }
}
