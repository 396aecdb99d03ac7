/*
 * Records an input event's last handling time and its repeat count.
 */
package input;

/** An input event: when it was last handled and how often it repeated. */
public class InputEvent {
    public long stamp;
    public int repeat;
}
