/*
 * Creates objects on demand; whether each call returns a new instance is up to the implementation.
 */
package factory;

/** Creates an instance. */
public interface InstanceFactory {

    Object create();
}
