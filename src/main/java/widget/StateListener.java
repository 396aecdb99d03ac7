/*
 * A callback that receives the new state as an int.
 */
package widget;

/** Told when a state changes. */
public interface StateListener {

    void onStateChanged(int state);
}
