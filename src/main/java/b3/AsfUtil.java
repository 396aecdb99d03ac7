/*
 * Holds the 16-byte GUIDs that identify ASF objects and stream types, along with little-endian
 * read helpers shared by header and packet parsing. The GUIDs are compared byte for byte, either
 * with Arrays.equals or through matchesGuid. The helpers read and test a GUID, copy out a byte
 * array, read a 64-bit value clamped to non-negative, and read a field whose width comes from a
 * 2-bit length type. The class is abstract and holds only static members, so it cannot be
 * instantiated.
 */
package b3;

import androidx.media3.common.util.ParsableByteArray;

public abstract class AsfUtil {

  /**
   * These arrays are public and mutable. sniff, read and parseHeader compare against them, so they
   * must not be written to.
   */
  public static final byte[] headerObjectGuid =
      new byte[] {
        (byte) 0x30,
        (byte) 0x26,
        (byte) 0xB2,
        (byte) 0x75,
        (byte) 0x8E,
        (byte) 0x66,
        (byte) 0xCF,
        (byte) 0x11,
        (byte) 0xA6,
        (byte) 0xD9,
        (byte) 0x00,
        (byte) 0xAA,
        (byte) 0x00,
        (byte) 0x62,
        (byte) 0xCE,
        (byte) 0x6C
      };

  public static final byte[] dataObjectGuid =
      new byte[] {
        (byte) 0x36,
        (byte) 0x26,
        (byte) 0xB2,
        (byte) 0x75,
        (byte) 0x8E,
        (byte) 0x66,
        (byte) 0xCF,
        (byte) 0x11,
        (byte) 0xA6,
        (byte) 0xD9,
        (byte) 0x00,
        (byte) 0xAA,
        (byte) 0x00,
        (byte) 0x62,
        (byte) 0xCE,
        (byte) 0x6C
      };

  public static final byte[] filePropertiesGuid =
      new byte[] {
        (byte) 0xA1,
        (byte) 0xDC,
        (byte) 0xAB,
        (byte) 0x8C,
        (byte) 0x47,
        (byte) 0xA9,
        (byte) 0xCF,
        (byte) 0x11,
        (byte) 0x8E,
        (byte) 0xE4,
        (byte) 0x00,
        (byte) 0xC0,
        (byte) 0x0C,
        (byte) 0x20,
        (byte) 0x53,
        (byte) 0x65
      };

  public static final byte[] streamPropertiesGuid =
      new byte[] {
        (byte) 0x91,
        (byte) 0x07,
        (byte) 0xDC,
        (byte) 0xB7,
        (byte) 0xB7,
        (byte) 0xA9,
        (byte) 0xCF,
        (byte) 0x11,
        (byte) 0x8E,
        (byte) 0xE6,
        (byte) 0x00,
        (byte) 0xC0,
        (byte) 0x0C,
        (byte) 0x20,
        (byte) 0x53,
        (byte) 0x65
      };

  public static final byte[] extendedStreamPropertiesGuid =
      new byte[] {
        (byte) 0xCB,
        (byte) 0xA5,
        (byte) 0xE6,
        (byte) 0x14,
        (byte) 0x72,
        (byte) 0xC6,
        (byte) 0x32,
        (byte) 0x43,
        (byte) 0x83,
        (byte) 0x99,
        (byte) 0xA9,
        (byte) 0x69,
        (byte) 0x52,
        (byte) 0x06,
        (byte) 0x5B,
        (byte) 0x5A
      };

  public static final byte[] headerExtensionGuid =
      new byte[] {
        (byte) 0xB5,
        (byte) 0x03,
        (byte) 0xBF,
        (byte) 0x5F,
        (byte) 0x2E,
        (byte) 0xA9,
        (byte) 0xCF,
        (byte) 0x11,
        (byte) 0x8E,
        (byte) 0xE3,
        (byte) 0x00,
        (byte) 0xC0,
        (byte) 0x0C,
        (byte) 0x20,
        (byte) 0x53,
        (byte) 0x65
      };

  public static final byte[] audioStreamGuid =
      new byte[] {
        (byte) 0x40,
        (byte) 0x9E,
        (byte) 0x69,
        (byte) 0xF8,
        (byte) 0x4D,
        (byte) 0x5B,
        (byte) 0xCF,
        (byte) 0x11,
        (byte) 0xA8,
        (byte) 0xFD,
        (byte) 0x00,
        (byte) 0x80,
        (byte) 0x5F,
        (byte) 0x5C,
        (byte) 0x44,
        (byte) 0x2B
      };

  public static final byte[] videoStreamGuid =
      new byte[] {
        (byte) 0xC0,
        (byte) 0xEF,
        (byte) 0x19,
        (byte) 0xBC,
        (byte) 0x4D,
        (byte) 0x5B,
        (byte) 0xCF,
        (byte) 0x11,
        (byte) 0xA8,
        (byte) 0xFD,
        (byte) 0x00,
        (byte) 0x80,
        (byte) 0x5F,
        (byte) 0x5C,
        (byte) 0x44,
        (byte) 0x2B
      };

  /**
   * Consumes exactly 16 bytes whether or not the GUID matches; a mismatch on byte i skips the
   * other 15 - i. The caller's position therefore lands after the GUID either way. With fewer than
   * 16 bytes left it returns false and consumes nothing.
   */
  public static boolean matchesGuid(ParsableByteArray data, byte[] guid) {
    if (data.bytesLeft() < 16) {
      return false;
    }
    for (int i = 0; i < 16; i++) {
      if (data.readUnsignedByte() != (guid[i] & 0xFF)) {
        data.skipBytes(15 - i);
        return false;
      }
    }
    return true;
  }

  /**
   * Allocates a fresh array of count bytes and advances the position by count. The AsfHeader
   * callers check count against the bytes remaining first.
   */
  public static byte[] readBytes(int count, ParsableByteArray data) {
    byte[] bytes = new byte[count];
    data.readBytes(bytes, 0, count);
    return bytes;
  }

  /**
   * Any value with the sign bit set, such as all 0xFF bytes, becomes Long.MAX_VALUE. Sizes and
   * durations therefore compare as huge rather than negative, which makes the extractor's header
   * size check fail.
   */
  public static long readClampedLong(ParsableByteArray data) {
    long value = data.readLittleEndianLong();
    return value < 0 ? Long.MAX_VALUE : value;
  }

  /** Reads a value whose width is given by a 2-bit length type (0, 1, 2 or 4 bytes). */
  public static long readSizedValue(int lengthType, ParsableByteArray data) {
    // The length type is not a width: type 3 reads 4 bytes. Two- and four-byte
    // results are masked to stay unsigned, so 0xFFFF reads as 65535, not -1.
    switch (lengthType) {
      case 1:
        return data.readUnsignedByte();
      case 2:
        return data.readLittleEndianShort() & 0xFFFF;
      case 3:
        return data.readLittleEndianInt() & 0xFFFFFFFFL;
      // Callers mask the type with 3, so only type 0, an absent field, reaches here; it consumes
      // no bytes.
      default:
        return 0L;
    }
  }
}
