/*
 * A single check of whether something can be used right now.
 */
package state;

/** Whether a thing can be used now. */
public interface Availability {

    boolean isAvailable();
}
