/*
 * Joins two parts with @; for example, join("a", "b") gives "a@b".
 */
package config;

/** Cache keys made of config parts. */
public final class ConfigKeys {
    public static String join(String first, String second) {
        return first + "@" + second;
    }
}
