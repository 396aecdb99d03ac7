/*
 * Ties a session to the SpiderHost that holds its event handlers and to a State object created
 * along with it.
 */
package sessions;

import spider.SpiderHost;

/** A session: the host of its event handlers and its state. */
public class Session {

    /** The state of a session: when it last changed. */
    public static class State {
        public long stamp;
    }

    public final SpiderHost host;
    public final State state = new State();

    public Session(SpiderHost host) {
        this.host = host;
    }
}
