/*
 * Carries a StringBuilder from the moment it is borrowed until its text is released.
 */
package strings;

/** Holds a borrowed builder until its text is released. */
public class BuilderHolder {
    public StringBuilder builder;
}
