/*
 * Every time maps to a packet boundary, so reading always restarts at the start of a packet.
 */
package b3;

import androidx.media3.extractor.SeekMap;

/** Seeks by spreading the duration evenly over the fixed-size data packets. */
public final class AsfSeekMap implements SeekMap {

  private final long durationUs;
  private final long dataOffset;
  private final long packetSize;
  private final long packetCount;

  /**
   * fileSize is the Data Object size when the header gives none; its 50-byte header is smaller
   * than a packet, so fileSize / packetSize still counts the packets.
   */
  public AsfSeekMap(long durationUs, long dataOffset, int packetSize, long fileSize) {
    this.durationUs = durationUs;
    this.dataOffset = dataOffset;
    this.packetSize = packetSize;
    // At least one packet is counted, so a data area smaller than a packet still maps. For
    // example, 1000050 bytes with 10000-byte packets gives 100.
    this.packetCount = Math.max(1, fileSize / packetSize);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  /** The start of the packet at the same share of the data as timeUs is of the duration. */
  @Override
  public long getPosition(long timeUs) {
    // With a 10 s duration and 100 packets, 2.5 s gives index 25. Negative times map to the first
    // packet, and times past the end map to the last.
    long index = (long) ((double) Math.max(0, timeUs) / durationUs * packetCount);
    return dataOffset + Math.min(index, packetCount - 1) * packetSize;
  }
}
