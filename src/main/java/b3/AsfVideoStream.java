/*
 * An immutable record of one ASF video stream, read by AsfFormats.createVideoFormat. There the
 * FOURCC picks the MIME type, and width, height, frame rate and bitrate are copied. codecData
 * becomes initialization data when present, and bitCount is not read.
 */
package b3;

/** One video stream's size, FOURCC and codec data, with the rates Extended Stream Properties give. */
public final class AsfVideoStream {

  public final int streamNumber;
  public final int width;
  public final int height;
  public final int fourcc;
  public final int bitCount;
  public final byte[] codecData;
  /** -1 when unknown. */
  public final float frameRate;
  /** -1 when unknown. */
  public final int averageBitrate;

  public AsfVideoStream(
      int streamNumber, int width, int height, int fourcc, int bitCount, byte[] codecData,
      float frameRate, int averageBitrate) {
    this.streamNumber = streamNumber;
    this.width = width;
    this.height = height;
    this.fourcc = fourcc;
    this.bitCount = bitCount;
    this.codecData = codecData;
    this.frameRate = frameRate;
    this.averageBitrate = averageBitrate;
  }
}
