/*
 * A mutable collector: callers set the public fields one by one, and build() copies them into a
 * new AudioStream on each call.
 */
package stream;

import media.MediaFormat;

/** Collects an audio stream's values. */
public class AudioStreamBuilder {
    public String id;
    public String content;
    public boolean isUrl;
    public MediaFormat mediaFormat;
    /**
     * Starts at 1, progressive HTTP; bitrate, id and the other fields start at the Java defaults
     * of 0, null and false.
     */
    public int deliveryMethod = 1;
    public int bitrate;

    public AudioStream build() {
        return new AudioStream(content, isUrl, mediaFormat, deliveryMethod, bitrate, id);
    }
}
