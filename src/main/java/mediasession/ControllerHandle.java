package mediasession;

import android.support.v4.media.session.r_2;

import compat.SessionContext;

/** A media session controller: its context and the session it controls. */
public class ControllerHandle {
    public final SessionContext context;
    public final r_2 session;

    public ControllerHandle(SessionContext context, r_2 session) {
        this.context = context;
        this.session = session;
    }
}
