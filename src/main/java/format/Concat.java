/*
 * Builds one string from any number of parts through a StringBuilder; no parts give an empty
 * string.
 */
package format;

public final class Concat {

    private Concat() {
    }

    /** The parts joined in order, null ones as "null". */
    public static String of(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
