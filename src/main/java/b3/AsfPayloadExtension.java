/*
 * An immutable pair of a GUID byte and a data size; AsfPacketReader takes these in its constructor
 * but keeps none of them.
 */
package b3;

/**
 * A payload extension system of a stream: the first byte of its GUID and the size of its data in
 * each payload's replicated data (0xFFFF when variable).
 */
public final class AsfPayloadExtension {

  public final byte guidByte;
  public final int dataSize;

  public AsfPayloadExtension(byte guidByte, int dataSize) {
    this.guidByte = guidByte;
    this.dataSize = dataSize;
  }
}
