/*
 * An immutable value for one video stream, built by VideoStreamBuilder or through the constructor;
 * resolution and videoOnly travel with the format and delivery method.
 */
package stream;

import media.MediaFormat;

/** A video stream; deliveryMethod 1 is progressive HTTP, 3 HLS. */
public class VideoStream {
    public final String content;
    public final boolean isUrl;
    public final MediaFormat format;
    public final int deliveryMethod;
    public final String resolution;
    public final boolean videoOnly;
    public final String id;

    /**
     * Arguments are stored exactly as given; nothing is checked for null, including resolution.
     */
    public VideoStream(String content, boolean isUrl, MediaFormat format, int deliveryMethod, String resolution,
                       boolean videoOnly, String id) {
        this.content = content;
        this.isUrl = isUrl;
        this.format = format;
        this.deliveryMethod = deliveryMethod;
        this.resolution = resolution;
        this.videoOnly = videoOnly;
        this.id = id;
    }
}
