/*
 * An immutable value for one audio stream, built either by AudioStreamBuilder.build() or directly
 * through the constructor.
 */
package stream;

import media.MediaFormat;

/** An audio stream; deliveryMethod 1 is progressive HTTP, 3 HLS; bitrate -1 when unknown. */
public class AudioStream {
    public final String content;
    public final boolean isUrl;
    public final MediaFormat format;
    public final int deliveryMethod;
    /**
     * A value of -1 marks an unknown bitrate, so check for it before using the field as a rate.
     */
    public final int bitrate;
    public final String id;

    /**
     * Arguments are stored exactly as given; no field is checked for null or for range.
     */
    public AudioStream(String content, boolean isUrl, MediaFormat format, int deliveryMethod, int bitrate, String id) {
        this.content = content;
        this.isUrl = isUrl;
        this.format = format;
        this.deliveryMethod = deliveryMethod;
        this.bitrate = bitrate;
        this.id = id;
    }
}
