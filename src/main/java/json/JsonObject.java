/*
 * Stores a JSON object as an insertion-ordered map and adds typed getters that fall back to a
 * default instead of failing on missing or mistyped members.
 */
package json;

import java.util.LinkedHashMap;

/** A JSON object: its members in document order. */
public class JsonObject extends LinkedHashMap<String, Object> {

    /** The member as an object; an empty object when it is absent or not an object. */
    public JsonObject getObject(String key) {
        Object value = get(key);
        // The empty fallback is new and not stored, so writes to it never reach this object.
        return value instanceof JsonObject ? (JsonObject) value : new JsonObject();
    }

    /** The member as an array; an empty array when it is absent or not an array. */
    public JsonArray getArray(String key) {
        Object value = get(key);
        return value instanceof JsonArray ? (JsonArray) value : new JsonArray();
    }

    public String getString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int getInt(int defaultValue, String key) {
        Object value = get(key);
        // Any Number is narrowed: a Double 2.9 gives 2.
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }
}
