/*
 * An immutable bundle of four Source objects, two Part objects and an IndexedHolder session. All
 * of them sit in final public fields exactly as passed, and the constructor checks none of them,
 * so any may be null.
 */
package assembly;

import android.support.v4.media.session.IndexedHolder;

import provider.Source;

/** What a Creator builds: four sources, two parts and a session. */
public class Assembly {
    public final Source firstSource, secondSource, thirdSource, fourthSource;
    public final Part firstPart, secondPart;
    public final IndexedHolder session;

    public Assembly(Source firstSource, Source secondSource, Source thirdSource, Source fourthSource,
                    Part firstPart, Part secondPart, IndexedHolder session) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.fourthSource = fourthSource;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.session = session;
    }
}
