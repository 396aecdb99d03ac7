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
}
