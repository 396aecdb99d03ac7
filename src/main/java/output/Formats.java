/*
 * Turns a FormatBuilder into a TrackFormat and passes it to a track sink.
 */
package output;

import extract.TrackSink;
import media.FormatBuilder;
import media.TrackFormat;

public final class Formats {
    private Formats() {
    }

    /** Builds the format and hands it to the track. */
    public static void emit(FormatBuilder builder, TrackSink track) {
        track.format(new TrackFormat(builder));
    }
}
