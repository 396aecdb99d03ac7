/*
 * Parses JSON into JsonObject, JsonArray and boxed values by recursive descent over tokens from
 * the Tokenizer held in source. nextToken classifies the next token and stores its kind, text and
 * value; readValue consumes a whole value starting at that current token, so a caller must call
 * nextToken before readValue. Errors carry the tokenizer's position and, through error, the text
 * of the token actually found.
 */
package parse;

import json.JsonArray;
import json.JsonObject;
import json.ParseError;
import json.Tokenizer;

import java.util.regex.Pattern;

/** A JSON reader's state: the current token of its source and the values read from it. */
public class ParserState {
    /** Token kinds; the six punctuation kinds are 1 + their place in PUNCTUATION. */
    private static final int END = 0, BEGIN_OBJECT = 1, END_OBJECT = 2, BEGIN_ARRAY = 3, END_ARRAY = 4,
            COLON = 5, COMMA = 6, STRING = 7, LITERAL = 8;
    private static final String PUNCTUATION = "{}[]:,";
    /**
     * Strict JSON numbers: no leading zeros, no leading plus, and digits required after a point.
     */
    private static final Pattern NUMBER = Pattern.compile("-?(0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?");

    /** Where tokens come from (a json.Tokenizer while parsing), or the session a factory uses. */
    public Object source;
    /** The context a factory builds with. */
    public Object primary;
    /** The text of the current token. */
    public String token;
    private int kind;
    /** The value of the current string or literal token. */
    private Object value;

    /**
     * Reads the next token and returns its kind, 0 at the end of input. When required the end of
     * input is an error; when name only a string (a member name) is accepted.
     */
    public int nextToken(boolean required, boolean name) throws ParseError {
        Tokenizer in = (Tokenizer) source;
        int c = in.readNonSpace();
        // Punctuation maps to 1 to 6 by its index; any other character, including -1 and the
        // quote, gives 0 and is sorted out below.
        kind = PUNCTUATION.indexOf(c) + 1;
        value = null;
        if (c == -1) {
            kind = END;
            token = "end of input";
        } else if (c == '"') {
            kind = STRING;
            value = in.readString();
            token = '"' + (String) value + '"';
        } else if (kind != END) {
            // A nonzero kind here can only come from punctuation.
            token = String.valueOf((char) c);
        } else {
            // Anything else starts a literal word such as true or 12.5e3.
            kind = LITERAL;
            token = in.readWord(c);
            value = literal(in);
        }
        if (required && kind == END) {
            throw in.createError(null, "Unexpected end of input", true);
        }
        if (name && kind != STRING) {
            throw error("Expected name");
        }
        return kind;
    }

    private Object literal(Tokenizer in) throws ParseError {
        switch (token) {
            case "true":
                return Boolean.TRUE;
            case "false":
                return Boolean.FALSE;
            case "null":
                return null;
        }
        // Words such as 01, tru or 1. fail here.
        if (!NUMBER.matcher(token).matches()) {
            throw in.createError(null, "Unexpected token " + token, true);
        }
        // Plain integers become Long; one too big, such as 9223372036854775808, overflows
        // parseLong and becomes the Double 9.223372036854776E18.
        if (token.matches("-?\\d+")) {
            try {
                return Long.parseLong(token);
            } catch (NumberFormatException tooLong) {
                // Falls through to a double.
            }
        }
        return Double.parseDouble(token);
    }

    private ParseError error(String expected) {
        return ((Tokenizer) source).createError(null, expected + ", got " + token, true);
    }

    /**
     * Reads the value that starts at the current token: a JsonObject, JsonArray, String, Long,
     * Double, Boolean or null. Its last token stays current.
     */
    public Object readValue() throws ParseError {
        // Strings and literals were fully read by nextToken, so their stored value is the whole
        // result.
        if (kind == STRING || kind == LITERAL) {
            return value;
        }
        if (kind == BEGIN_OBJECT) {
            JsonObject object = new JsonObject();
            if (nextToken(true, false) != END_OBJECT) {
                if (kind != STRING) {
                    throw error("Expected name");
                }
                while (true) {
                    // value still holds the name string of the token just read.
                    String key = (String) value;
                    if (nextToken(true, false) != COLON) {
                        throw error("Expected ':'");
                    }
                    nextToken(true, false);
                    // A repeated key overwrites the earlier value but keeps its first position in
                    // the map.
                    object.put(key, readValue());
                    if (nextToken(true, false) == END_OBJECT) {
                        break;
                    }
                    if (kind != COMMA) {
                        throw error("Expected ',' or '}'");
                    }
                    // A comma must be followed by a name, so a trailing comma before } fails with
                    // Expected name.
                    nextToken(true, true);
                }
            }
            return object;
        }
        if (kind == BEGIN_ARRAY) {
            JsonArray array = new JsonArray();
            if (nextToken(true, false) != END_ARRAY) {
                while (true) {
                    array.add(readValue());
                    if (nextToken(true, false) == END_ARRAY) {
                        break;
                    }
                    if (kind != COMMA) {
                        throw error("Expected ',' or ']'");
                    }
                    // After a comma the next token is read unchecked; a trailing comma before ]
                    // then fails in readValue with Expected value.
                    nextToken(true, false);
                }
            }
            return array;
        }
        // Reached for a closing bracket, colon, comma or end of input where a value belongs.
        throw error("Expected value");
    }
}
