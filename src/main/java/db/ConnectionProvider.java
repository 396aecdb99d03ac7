/*
 * Declares a source that opens connections by URI and reports availability.
 */
package db;

public interface ConnectionProvider {

    Connection open(String uri);

    boolean isAvailable();
}
