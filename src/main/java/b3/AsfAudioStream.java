/*
 * An immutable record of one ASF audio stream's format values and spread parameters;
 * AsfPacketReader descrambles this stream's objects only when span is above 1.
 */
package b3;

/** One audio stream's WAVEFORMATEX values and its audio spread (descrambling) parameters. */
public final class AsfAudioStream {

  public final int streamNumber;
  public final int formatTag;
  public final int channelCount;
  public final int sampleRate;
  /** Bits per second, from the average bytes per second. */
  public final int bitrate;
  public final int blockAlign;
  public final byte[] codecData;
  /**
   * span, virtualPacketLength and virtualChunkLength reach AsfPacketReader.descramble as the rows
   * per group, the row length and the chunk length.
   */
  public final int span;
  public final int virtualPacketLength;
  public final int virtualChunkLength;

  public AsfAudioStream(
      int streamNumber, int formatTag, int channelCount, int sampleRate,
      int averageBytesPerSecond, int blockAlign, byte[] codecData,
      int span, int virtualPacketLength, int virtualChunkLength) {
    this.streamNumber = streamNumber;
    this.formatTag = formatTag;
    this.channelCount = channelCount;
    this.sampleRate = sampleRate;
    // For example, 16000 bytes per second gives 128000 bits per second.
    this.bitrate = averageBytesPerSecond * 8;
    this.blockAlign = blockAlign;
    this.codecData = codecData;
    this.span = span;
    this.virtualPacketLength = virtualPacketLength;
    this.virtualChunkLength = virtualChunkLength;
  }
}
