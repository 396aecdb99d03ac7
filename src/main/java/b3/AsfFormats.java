package b3;

import java.util.Collections;

import n1.i0_2;
import n1.p_2;
import n1.q_2;

/** Video FOURCCs (as a little-endian int read gives them) and the video track format. */
public final class AsfFormats {

  public static final int FOURCC_WMV1 = 0x31564D57;
  public static final int FOURCC_WMV2 = 0x32564D57;
  public static final int FOURCC_WMV3 = 0x33564D57;
  public static final int FOURCC_WVC1 = 0x31435657;
  public static final int FOURCC_WMVA = 0x41564D57;

  private AsfFormats() {}

  /** VC-1 advanced profile (WVC1, WMVA) is video/wvc1; WMV1 to WMV3 are video/x-ms-wmv. */
  public static q_2 createVideoFormat(AsfVideoStream info, float pixelRatio) {
    p_2 builder = new p_2();
    builder.a = String.valueOf(info.streamNumber);
    builder.m =
        i0_2.p(
            info.fourcc == FOURCC_WVC1 || info.fourcc == FOURCC_WMVA
                ? "video/wvc1"
                : "video/x-ms-wmv");
    builder.width = info.width;
    builder.height = info.height;
    builder.frameRate = info.frameRate;
    builder.h = info.averageBitrate;
    builder.pixelRatio = pixelRatio;
    if (info.codecData != null) {
      builder.p = Collections.singletonList(info.codecData);
    }
    return new q_2(builder);
  }
}
