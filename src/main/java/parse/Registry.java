/*
 * Holds what a parser knows; newInstance returns a new, separate registry on each call.
 */
package parse;

/** A registry of what a parser knows. */
public class Registry {

    public static Registry newInstance() {
        return new Registry();
    }
}
