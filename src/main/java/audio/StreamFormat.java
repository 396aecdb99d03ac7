/*
 * The private constructor leaves NOT_SET as the only instance, so compare by identity.
 */
package audio;

/** An audio stream format; NOT_SET before a stage is configured. */
public final class StreamFormat {

    public static final StreamFormat NOT_SET = new StreamFormat();

    private StreamFormat() {
    }
}
