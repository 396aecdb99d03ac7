/*
 * A mutable collector: callers set the public fields, and each build() call copies them into a new
 * VideoStream.
 */
package stream;

import media.MediaFormat;

/** Collects a video stream's values. */
public class VideoStreamBuilder {
    public String id;
    public String content;
    public boolean isUrl;
    public MediaFormat mediaFormat;
    /**
     * Starts at 1, progressive HTTP; the other fields start at null or false until they are set.
     */
    public int deliveryMethod = 1;
    public String resolution;
    public boolean videoOnly;

    public VideoStream build() {
        return new VideoStream(content, isUrl, mediaFormat, deliveryMethod, resolution, videoOnly, id);
    }
}
