/*
 * Holds the video FOURCC constants and builds a TrackFormat for an ASF video stream: the FOURCC
 * picks the MIME type, and the other fields are copied from the stream info.
 */
package b3;

import java.util.Collections;

import media.FormatBuilder;
import media.MimeNames;
import media.TrackFormat;

/** Video FOURCCs (as a little-endian int read gives them) and the video track format. */
public final class AsfFormats {

  public static final int FOURCC_WMV1 = 0x31564D57;
  public static final int FOURCC_WMV2 = 0x32564D57;
  public static final int FOURCC_WMV3 = 0x33564D57;
  public static final int FOURCC_WVC1 = 0x31435657;
  public static final int FOURCC_WMVA = 0x41564D57;

  private AsfFormats() {}

  /** VC-1 advanced profile (WVC1, WMVA) is video/wvc1; WMV1 to WMV3 are video/x-ms-wmv. */
  public static TrackFormat createVideoFormat(AsfVideoStream info, float pixelRatio) {
    FormatBuilder builder = new FormatBuilder();
    // The track id is the stream number as text, so stream 2 becomes "2".
    builder.id = String.valueOf(info.streamNumber);
    builder.sampleMimeType =
        MimeNames.normalize(
            info.fourcc == FOURCC_WVC1 || info.fourcc == FOURCC_WMVA
                ? "video/wvc1"
                : "video/x-ms-wmv");
    builder.width = info.width;
    builder.height = info.height;
    // frameRate and averageBitrate pass through unchanged, including -1 when they are unknown.
    builder.frameRate = info.frameRate;
    builder.bitrate = info.averageBitrate;
    builder.pixelRatio = pixelRatio;
    // Without codec data, the builder's initialization data is left untouched.
    if (info.codecData != null) {
      builder.initializationData = Collections.singletonList(info.codecData);
    }
    return new TrackFormat(builder);
  }
}
