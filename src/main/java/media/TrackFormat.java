/*
 * Snapshot of a FormatBuilder's fields, taken once in the constructor; the first seven fields stay
 * writable afterwards while the numeric ones are final.
 */
package media;

import java.util.List;

/** The format of one track, as its builder gave it. */
public class TrackFormat {
    public String id;
    public String containerMimeType;
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel;
    public List<byte[]> initializationData;
    public final int channelCount;
    public final int sampleRate;
    public final int bitrate;
    public final int blockAlign;
    public final int width;
    public final int height;
    public final float frameRate;
    public final float pixelRatio;

    public TrackFormat(FormatBuilder builder) {
        id = builder.id;
        containerMimeType = builder.containerMimeType;
        sampleMimeType = builder.sampleMimeType;
        selectionFlags = builder.selectionFlags;
        language = builder.language;
        accessibilityChannel = builder.accessibilityChannel;
        // The list reference is shared with the builder, so both see later changes to that list.
        initializationData = builder.initializationData;
        // Primitives are copied, so changing the builder after construction leaves these values as
        // they were.
        channelCount = builder.channelCount;
        sampleRate = builder.sampleRate;
        bitrate = builder.bitrate;
        blockAlign = builder.blockAlign;
        width = builder.width;
        height = builder.height;
        frameRate = builder.frameRate;
        pixelRatio = builder.pixelRatio;
    }
}
