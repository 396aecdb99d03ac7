/*
 * Reads JSON text with one character of lookahead and hands whitespace-skipped characters, decoded
 * strings and bare words to a parser. peek fills the lookahead from the reader and read consumes
 * it while counting, so every error built by createError can report how many characters were
 * taken. Failures of the underlying reader surface as ParseError.
 */
package json;

import java.io.IOException;
import java.io.Reader;

/** Reads JSON text by characters, strings and words, counting the characters read. */
public class Tokenizer {
    private final Reader reader;
    /** The next character when peeked, -1 at the end, -2 when not yet read. */
    private int peeked = -2;
    /**
     * Characters consumed; the end marker never counts, so position stays put once input is
     * exhausted.
     */
    private int position;

    public Tokenizer(Reader reader) {
        this.reader = reader;
    }

    private int peek() throws ParseError {
        if (peeked == -2) {
            try {
                peeked = reader.read();
            } catch (IOException e) {
                throw createError(e, "Cannot read input", true);
            }
        }
        return peeked;
    }

    private int read() throws ParseError {
        int c = peek();
        // At the end peeked stays -1, so later reads keep returning -1 without touching the reader
        // again.
        if (c != -1) {
            peeked = -2;
            position++;
        }
        return c;
    }

    /** The next character that is no JSON whitespace, or -1 at the end. */
    public int readNonSpace() throws ParseError {
        int c;
        do {
            c = read();
        } while (c == ' ' || c == '\t' || c == '\n' || c == '\r');
        return c;
    }

    /** The rest of a string whose opening quote was read, its escapes decoded. */
    public String readString() throws ParseError {
        StringBuilder text = new StringBuilder();
        for (int c = read(); c != '"'; c = read()) {
            if (c == -1) {
                throw createError(null, "Unterminated string", true);
            }
            if (c < 0x20) {
                throw createError(null, "Unescaped control character in string", true);
            }
            if (c == '\\') {
                c = read();
                // The escape letter's place in this string picks the character at the same place
                // in the decoded string below, so \n gives a newline.
                int at = "\"\\/bfnrt".indexOf(c);
                if (c == 'u') {
                    c = 0;
                    for (int i = 0; i < 4; i++) {
                        int digit = Character.digit(read(), 16);
                        if (digit < 0) {
                            throw createError(null, "Invalid \\u escape", true);
                        }
                        c = c * 16 + digit;
                    }
                } else if (c == -1 || at < 0) {
                    throw createError(null, "Invalid escape", true);
                } else {
                    c = "\"\\/\b\f\n\r\t".charAt(at);
                }
            }
            text.append((char) c);
        }
        return text.toString();
    }

    /** The run of letters, digits, signs and points that starts with first: a literal or a number. */
    public String readWord(int first) throws ParseError {
        StringBuilder word = new StringBuilder().append((char) first);
        // Peeking leaves the first character outside the word unread for the next token; -1 is no
        // letter or digit, so the end of input stops the loop.
        for (int c = peek(); Character.isLetterOrDigit(c) || c == '+' || c == '-' || c == '.'; c = peek()) {
            word.append((char) read());
        }
        return word.toString();
    }

    /** An error with message, followed by the position read so far when withPosition. */
    public ParseError createError(Throwable cause, String message, boolean withPosition) {
        return new ParseError(withPosition ? message + " at position " + position : message, cause);
    }
}
