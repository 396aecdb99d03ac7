/*
 * Turns the body of an ASF header object into stream tables and file-level values that
 * AsfExtractor reads once parseHeader returns. parseHeader walks child objects, each a 16-byte
 * GUID plus an 8-byte size, and dispatches on the GUID. File properties set timing and packet
 * fields. Stream properties register audio or video streams. Extended stream properties add frame
 * rate, bitrate and payload extension layouts. A header extension is parsed recursively with the
 * same method. Extended properties may come before or after the stream they describe, so
 * pendingBitrates holds their values until the stream arrives, and streams already registered are
 * rebuilt. A later object with the same 7-bit stream number replaces the earlier entry.
 */
package b3;

import android.util.Log;
import android.util.SparseArray;

import androidx.media3.common.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AsfHeader {

  public final SparseArray<AsfAudioStream> audioStreams = new SparseArray<>();
  public final SparseArray<AsfVideoStream> videoStreams =
      new SparseArray<>();
  /**
   * Per-stream list of payload extensions in file order; the extractor hands it to
   * AsfPacketReader.
   */
  public final SparseArray<List<AsfPayloadExtension>> payloadExtensions =
      new SparseArray<>();
  /**
   * Holds {dataBitrate, averageTimePerFrame} for streams whose extended properties came first. An
   * entry is removed when its video stream properties consume it.
   */
  public final SparseArray<long[]> pendingBitrates = new SparseArray<>();

  /**
   * Starts unset and stays unset for broadcast files or when the play duration does not exceed the
   * preroll.
   */
  public long durationUs = -9223372036854775807L;
  /**
   * Milliseconds; both the duration computation here and the extractor's timestamps subtract it.
   */
  public long preroll;
  public int packetSize;
  public long fileSize;
  public boolean isBroadcast;
  /**
   * Filled in by AsfExtractor after the data object preamble, not by parseHeader.
   */
  public long dataOffset;

  public AsfHeader() {}

  /**
   * Loops while a 24-byte child preamble fits. A child whose body is negative or larger than the
   * bytes left stops parsing at this level, and everything parsed before it is kept. For example,
   * childSize 104 gives an 80-byte body.
   */
  public void parseHeader(ParsableByteArray data) {
    while (data.bytesLeft() >= 24) {
      byte[] guidBytes = new byte[16];
      boolean broadcast = false;
      data.readBytes(guidBytes, 0, 16);
      long childSize = data.readLittleEndianLong();
      int childBodySize = (int) (childSize - 24L);
      if (childBodySize < 0 || childBodySize > data.bytesLeft()) {
        Log.w("c", "Corrupt child object size=" + childSize + "; aborting header parse");
        break;
      }
      int headerStart = data.getPosition();
      if (Arrays.equals(guidBytes, AsfUtil.filePropertiesGuid)) {
        // The body is read at fixed offsets: play duration at 40, preroll at 56, flags at 64 and
        // packet size at 72, with the remaining bytes skipped up to 80.
        if (childBodySize >= 80) {
          data.skipBytes(16);
          data.skipBytes(8);
          data.skipBytes(8);
          data.skipBytes(8);
          long playDuration = AsfUtil.readClampedLong(data);
          data.skipBytes(8);
          preroll = data.readLittleEndianInt() & 4294967295L;
          data.skipBytes(4);
          // Read as a signed int, but only bit 0 is tested.
          long flags = data.readLittleEndianInt();
          data.skipBytes(4);
          packetSize = (int) (data.readLittleEndianInt() & 4294967295L);
          data.skipBytes(4);
          if ((flags & 1L) != 0L) {
            broadcast = true;
          }
          isBroadcast = broadcast;
          // Example: a play duration of 1230000000 gives 123000 ms; with preroll 3000 the duration
          // is 120000000 us.
          long playDurationMs = playDuration / 10000L;
          if (!broadcast && playDurationMs > preroll) {
            durationUs = (playDurationMs - preroll) * 1000L;
          }
        }
      } else if (Arrays.equals(guidBytes, AsfUtil.streamPropertiesGuid)) {
        // The 54 fixed bytes end with the type-specific length at 40, the error-correction length
        // at 44 and the stream number in the low 7 bits at 48. The type-specific data follows,
        // then the error-correction data.
        if (childBodySize >= 54) {
          byte[] streamTypeGuid = new byte[16];
          data.readBytes(streamTypeGuid, 0, 16);
          data.skipBytes(16);
          data.skipBytes(8);
          int typeSpecificLength = (int) (data.readLittleEndianInt() & 4294967295L);
          int errorCorrectionLength = (int) (data.readLittleEndianInt() & 4294967295L);
          int streamNumber = data.readLittleEndianShort() & 0x7F;
          data.skipBytes(4);
          int availableLength = childBodySize - 54;
          // Both lengths must fit in the body after the fixed part. For example, a 150-byte body
          // leaves 96, so 78 type-specific bytes plus 8 error-correction bytes are accepted.
          if (typeSpecificLength >= 0
              && errorCorrectionLength >= 0
              && typeSpecificLength <= availableLength
              && errorCorrectionLength <= availableLength - typeSpecificLength) {
            byte[] typeSpecificData = AsfUtil.readBytes(typeSpecificLength, data);
            byte[] codecSpecificData = null;
            if (Arrays.equals(streamTypeGuid, AsfUtil.audioStreamGuid)) {
              // Needs the 16 fixed bytes, through blockAlign and 2 skipped bytes. The extra-data
              // size is optional, and the extra data is kept only if it is all present.
              if (typeSpecificData.length >= 16) {
                ParsableByteArray waveformatEx = new ParsableByteArray(typeSpecificData);
                int formatTag = waveformatEx.readLittleEndianShort() & 65535;
                int channelCount = waveformatEx.readLittleEndianShort() & 65535;
                int sampleRate = (int) (waveformatEx.readLittleEndianInt() & 4294967295L);
                int averageBytesPerSecond = (int) (waveformatEx.readLittleEndianInt() & 4294967295L);
                int blockAlign = waveformatEx.readLittleEndianShort() & 65535;
                waveformatEx.skipBytes(2);
                int extensionDataSize = 0;
                if (waveformatEx.bytesLeft() >= 2) {
                  extensionDataSize = waveformatEx.readLittleEndianShort() & 65535;
                }
                if (extensionDataSize > 0 && waveformatEx.bytesLeft() >= extensionDataSize) {
                  codecSpecificData = AsfUtil.readBytes(extensionDataSize, waveformatEx);
                }
                // Only tags 10 and 352-355 are registered; any other audio stream gets no track.
                if (formatTag != 352
                    && formatTag != 353
                    && formatTag != 354
                    && formatTag != 355
                    && formatTag != 10) {
                  Log.w(
                      "c",
                      "Stream #"
                          + streamNumber
                          + ": unsupported WAVEFORMATEX tag 0x"
                          + Integer.toHexString(formatTag));
                } else {
                  // Audio descrambling parameters are stored in the error correction data.
                  int[] descramblingParams;
                  // The error-correction data holds a span byte, a virtual packet length and a
                  // virtual chunk length, then 3 skipped bytes. Values are accepted when span is
                  // at most 1, or when the packet length is an exact multiple, at least twice, of
                  // the chunk length. For example, span 5, 3840 and 768 give a ratio of 5 with
                  // remainder 0. Bytes left unread are skipped after the branch.
                  if (errorCorrectionLength < 8 || data.bytesLeft() < 8) {
                    descramblingParams = new int[] {0, 0, 0};
                  } else {
                    int span = data.readUnsignedByte();
                    int virtualPacketLength = data.readLittleEndianShort() & 65535;
                    int virtualChunkLength = data.readLittleEndianShort() & 65535;
                    data.skipBytes(3);
                    if (span <= 1
                        || (virtualChunkLength != 0
                            && virtualPacketLength / virtualChunkLength > 1
                            && virtualPacketLength % virtualChunkLength == 0)) {
                      descramblingParams = new int[] {span, virtualPacketLength, virtualChunkLength};
                    } else {
                      Log.w("c", "Stream #" + streamNumber + ": invalid descrambling params; disabling");
                      descramblingParams = new int[] {0, 0, 0};
                    }
                  }
                  audioStreams.put(
                      streamNumber,
                      new AsfAudioStream(
                          streamNumber, formatTag, channelCount, sampleRate,
                          averageBytesPerSecond, blockAlign, codecSpecificData,
                          descramblingParams[0], descramblingParams[1], descramblingParams[2]));
                }
              }
            } else if (Arrays.equals(streamTypeGuid, AsfUtil.videoStreamGuid)) {
              // The 11 bytes are the encoded width and height plus 3 skipped bytes. The 40-byte
              // bitmap header then supplies size, width, height, bit count and FOURCC, and any
              // bytes beyond 40 are codec data if they are all present.
              if (typeSpecificData.length >= 11) {
                ParsableByteArray bitmapInfo = new ParsableByteArray(typeSpecificData);
                int encodedWidth = (int) (bitmapInfo.readLittleEndianInt() & 4294967295L);
                int encodedHeight = (int) (bitmapInfo.readLittleEndianInt() & 4294967295L);
                bitmapInfo.skipBytes(3);
                if (bitmapInfo.bytesLeft() >= 40) {
                  int formatDataSize = (int) (bitmapInfo.readLittleEndianInt() & 4294967295L);
                  int widthPixels = (int) (bitmapInfo.readLittleEndianInt() & 4294967295L);
                  int heightPixels = (int) (bitmapInfo.readLittleEndianInt() & 4294967295L);
                  bitmapInfo.skipBytes(2);
                  int bitCount = bitmapInfo.readLittleEndianShort() & 65535;
                  int formatCode = bitmapInfo.readLittleEndianInt();
                  bitmapInfo.skipBytes(20);
                  int extraDataSize;
                  if (formatDataSize > 40) {
                    extraDataSize = formatDataSize - 40;
                  } else {
                    extraDataSize = 0;
                  }
                  if (extraDataSize > 0 && bitmapInfo.bytesLeft() >= extraDataSize) {
                    codecSpecificData = AsfUtil.readBytes(extraDataSize, bitmapInfo);
                  }
                  // Streams with any other FOURCC are logged, with its 4 bytes printed low byte
                  // first, and get no track.
                  if (formatCode != AsfFormats.FOURCC_WMV1
                      && formatCode != AsfFormats.FOURCC_WMV2
                      && formatCode != AsfFormats.FOURCC_WMV3
                      && formatCode != AsfFormats.FOURCC_WVC1
                      && formatCode != AsfFormats.FOURCC_WMVA) {
                    byte[] fourccBytes = {
                      (byte) formatCode, (byte) (formatCode >> 8), (byte) (formatCode >> 16), (byte) (formatCode >> 24)
                    };
                    Log.w("c", "Stream #" + streamNumber + ": unsupported FOURCC " + new String(fourccBytes));
                  } else {
                    // The bitmap header dimensions win when they are positive; otherwise the
                    // encoded dimensions are used.
                    int videoStreamWidth = widthPixels > 0 ? widthPixels : encodedWidth;
                    int videoStreamHeight = heightPixels > 0 ? heightPixels : encodedHeight;
                    long[] bitrateAndFrameTime = pendingBitrates.get(streamNumber);
                    float frameRate;
                    int averageBitrate;
                    if (bitrateAndFrameTime == null) {
                      frameRate = -1.0F;
                      averageBitrate = -1;
                    } else {
                      pendingBitrates.remove(streamNumber);
                      long averageTimePerFrame = bitrateAndFrameTime[1];
                      // Frame rate is 1e7 divided by the time per frame. For example, 417083 gives
                      // about 23.976. A time of zero or less gives -1.
                      frameRate = averageTimePerFrame > 0L ? (float) (1E07 / averageTimePerFrame) : -1.0F;
                      long bitrate = bitrateAndFrameTime[0];
                      float bitrateValue = -1.0F;
                      if (bitrate > 0L) {
                        bitrateValue = bitrate;
                      }
                      averageBitrate = (int) bitrateValue;
                    }
                    videoStreams.put(
                        streamNumber,
                        new AsfVideoStream(
                            streamNumber, videoStreamWidth, videoStreamHeight, formatCode,
                            bitCount, codecSpecificData, frameRate, averageBitrate));
                  }
                }
              }
              data.skipBytes(errorCorrectionLength);
            } else {
              data.skipBytes(errorCorrectionLength);
            }
          } else {
            Log.w("c", "Stream #" + streamNumber + ": invalid type-specific or error-correction length");
          }
        }
      } else if (Arrays.equals(guidBytes, AsfUtil.extendedStreamPropertiesGuid)) {
        // The 64 fixed bytes place the data bitrate at 16, the stream number in the low 7 bits at
        // 48, the time per frame at 52, the name count at 60 and the extension count at 62.
        if (childBodySize >= 64) {
          data.skipBytes(16);
          long dataBitrate = data.readLittleEndianInt() & 0xFFFFFFFFL;
          data.skipBytes(28);
          int streamNumber = data.readLittleEndianShort() & 0x7F;
          data.skipBytes(2);
          long averageTimePerFrame = AsfUtil.readClampedLong(data);
          int streamNameCount = data.readLittleEndianShort() & 65535;
          int payloadExtensionSystemCount = data.readLittleEndianShort() & 65535;
          float frameRate = averageTimePerFrame > 0L ? (float) (1E07 / averageTimePerFrame) : -1.0F;
          int averageBitrate = dataBitrate > 0L ? (int) dataBitrate : -1;
          AsfVideoStream videoStreamInfo =
              videoStreams.get(
                  streamNumber);
          // Only video streams are rebuilt here; audio streams ignore frame rate and bitrate.
          if (videoStreamInfo != null) {
            videoStreams.put(
                streamNumber,
                new AsfVideoStream(
                    videoStreamInfo.streamNumber,
                    videoStreamInfo.width,
                    videoStreamInfo.height,
                    videoStreamInfo.fourcc,
                    videoStreamInfo.bitCount,
                    videoStreamInfo.codecData,
                    frameRate,
                    averageBitrate));
          } else {
            // The stream properties object may follow; keep the values until then.
            pendingBitrates.put(streamNumber, new long[] {dataBitrate, averageTimePerFrame});
          }

          // The remaining body is copied into its own buffer, bounded by the bytes left, so counts
          // that are too large cannot read past this child.
          int remainingLength = childBodySize - 64;
          ParsableByteArray containerBuffer = new ParsableByteArray(
              AsfUtil.readBytes(Math.min(remainingLength, data.bytesLeft()), data));
          localPayloadExtensionsFound:
          {
            // Each name is 2 skipped bytes, a 2-byte length and the name bytes. A truncated name
            // skips all payload extension parsing for this child.
            for (int i = 0; i < streamNameCount; i++) {
              if (containerBuffer.bytesLeft() < 4) {
                break localPayloadExtensionsFound;
              }
              containerBuffer.skipBytes(2);
              int nameLength = containerBuffer.readLittleEndianShort() & 65535;
              if (containerBuffer.bytesLeft() < nameLength) {
                break localPayloadExtensionsFound;
              }
              containerBuffer.skipBytes(nameLength);
            }
            ArrayList<AsfPayloadExtension> list = new ArrayList<>();
            // Each entry is a 16-byte GUID, a 2-byte data size, a 4-byte info length and the info
            // bytes. Only the GUID's first byte and the data size are kept, and parsing stops at
            // the first info length that overruns.
            for (int j = 0; j < payloadExtensionSystemCount && containerBuffer.bytesLeft() >= 22; j += 1) {
              byte[] extensionGuid = new byte[16];
              containerBuffer.readBytes(extensionGuid, 0, 16);
              int extensionDataSize = containerBuffer.readLittleEndianShort() & 65535;
              int extensionInfoLength = (int) (containerBuffer.readLittleEndianInt() & 4294967295L);
              if (extensionInfoLength < 0 || extensionInfoLength > containerBuffer.bytesLeft()) {
                break;
              }
              containerBuffer.skipBytes(extensionInfoLength);
              list.add(new AsfPayloadExtension(extensionGuid[0], extensionDataSize));
            }
            // An empty list adds nothing; a non-empty one replaces any list stored earlier for
            // that stream.
            if (!list.isEmpty()) {
              payloadExtensions.put(streamNumber, list);
            }
          }
        }
      } else if (Arrays.equals(guidBytes, AsfUtil.headerExtensionGuid)) {
        // After 18 skipped bytes, the 4-byte length is clamped to the body minus 22. For example,
        // a 200-byte body allows at most 178 bytes, which are parsed as a nested run of children
        // into the same tables.
        if (childBodySize < 22) {
          data.skipBytes(childBodySize);
        } else {
          data.skipBytes(18);
          int extensionDataLength = (int) Math.min(data.readLittleEndianInt() & 4294967295L, childBodySize - 22);
          if (extensionDataLength > 0) {
            byte[] extensionData = AsfUtil.readBytes(extensionDataLength, data);
            parseHeader(new ParsableByteArray(extensionData));
          }
        }
      } else {
        data.skipBytes(childBodySize);
      }
      // Realigns to the end of the child whatever the branch consumed, so unread fields and
      // error-correction bytes do not shift the next GUID.
      int consumed = data.getPosition() - headerStart;
      if (consumed < childBodySize) {
        data.skipBytes(childBodySize - consumed);
      }
    }
  }
}
