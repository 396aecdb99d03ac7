/*
 * A single start() call for something that needs to be started.
 */
package service;

/** Something that is started. */
public interface Startable {

    void start();
}
