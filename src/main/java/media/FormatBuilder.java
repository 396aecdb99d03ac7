/*
 * Mutable holder of track format fields before a TrackFormat is built; numeric fields and the
 * accessibility channel start at -1 for unknown, and the pixel ratio at 1.
 */
package media;

import java.util.List;

/** The fields of a track format before it is built; {@link TrackFormat} takes them over. */
public class FormatBuilder {
    public String id;
    public String containerMimeType;
    public String sampleMimeType;
    public int selectionFlags;
    public String language;
    public int accessibilityChannel = -1;
    public List<byte[]> initializationData;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int bitrate = -1;
    public int blockAlign = -1;
    public int width = -1;
    public int height = -1;
    public float frameRate = -1;
    public float pixelRatio = 1;
}
