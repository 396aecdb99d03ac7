/*
 * Wraps the parsed value; Compositions puts a JSONObject here, or null.
 */
package anim;

/** A parsed composition: value is null when parsing failed. */
public class ParseResult {
    public final Object value;

    public ParseResult(Object value) {
        this.value = value;
    }
}
