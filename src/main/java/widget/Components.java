/*
 * Untyped slots that are filled in before a Creator builds from them.
 */
package widget;

/** The parts a Creator assembles, held untyped until create() casts them. */
public class Components {
    public Object firstSource, secondSource, thirdSource, fourthSource, firstPart, secondPart, session;
}
