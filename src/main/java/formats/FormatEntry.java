/*
 * Bundles a format name with its JSON data and the enclosing media info; IndexedMapper builds
 * these from the entries of a urls object.
 */
package formats;

import json.JsonObject;

/** One entry of a "urls" object: its format name, its data and the media info it belongs to. */
public class FormatEntry {
    public final String format;
    public final JsonObject data;
    public final JsonObject info;

    public FormatEntry(String format, JsonObject data, JsonObject info) {
        this.format = format;
        this.data = data;
        this.info = info;
    }
}
