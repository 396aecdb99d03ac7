/*
 * Checked exception carrying a message and the cause of a JSON failure.
 */
package json;

/** Malformed JSON, or JSON that is not what was asked for. */
public class ParseError extends Exception {

    public ParseError(String message, Throwable cause) {
        super(message, cause);
    }
}
