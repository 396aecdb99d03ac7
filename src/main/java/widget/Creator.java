/*
 * A factory that is expected to return a new object on each create() call.
 */
package widget;

/** Builds a new object on each call. */
public interface Creator {

    Object create();
}
