/*
 * Enumerates container formats with their short names and finds a format by exact name.
 */
package media;

/** A container format, known by its short name. */
public enum MediaFormat {
    MPEG_4("mp4"), WEBM("webm"), M4A("m4a"), MP3("mp3"), OPUS("opus");

    private final String suffix;

    MediaFormat(String suffix) {
        this.suffix = suffix;
    }

    /** The format of that name, or null. */
    public static MediaFormat of(String name) {
        for (MediaFormat format : values()) {
            // Exact, case-sensitive match: "mp4" gives MPEG_4, while "MP4" gives null.
            if (format.suffix.equals(name)) return format;
        }
        return null;
    }
}
