/*
 * Demultiplexes an ASF stream into media3 tracks. The first call to read parses the header object
 * and the data object preamble, creates one track output per audio and video stream that AsfHeader
 * registered, publishes a seek map, and builds the AsfPacketReader that keeps per-stream state.
 * Each later call reads one fixed-size data packet, decodes its packet-level flags and passes
 * every payload to that reader with a computed timestamp. The headersParsed flag and dataReader
 * carry state from one call to the next, and seek resets the reader's partial objects and sync
 * state. init must run before the first read, because read dereferences the stored output.
 */
package b3;

import android.util.Log;
import android.util.SparseArray;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import media.FormatBuilder;
import media.MimeNames;
import media.TrackFormat;

public final class AsfExtractor implements Extractor {

  /**
   * Scratch array reused by sniff, so peeking the first GUID allocates nothing.
   */
  public final byte[] guidBuffer = new byte[16];

  public ExtractorOutput output;
  public AsfPacketReader dataReader;
  /**
   * Stays false until the first read has parsed the header and created dataReader; it decides
   * whether read starts with header parsing or goes straight to a packet.
   */
  public boolean headersParsed;

  /**
   * Peeks 16 bytes without consuming them and accepts the input only if they equal the header
   * object GUID. An input shorter than 16 bytes ends in EOFException and returns false. The cast
   * requires the input to be a DefaultExtractorInput.
   */
  @Override
  public boolean sniff(ExtractorInput input) {
    byte[] buffer = guidBuffer;
    try {
      ((DefaultExtractorInput) input).peekFully(buffer, 0, 16, false);
      return Arrays.equals(buffer, AsfUtil.headerObjectGuid);
    } catch (EOFException e) {
      return false;
    }
  }

  @Override
  public void init(ExtractorOutput output) {
    this.output = output;
  }

  /**
   * Drops partially assembled media objects and sets syncState back to 0, so the first packet
   * after the seek decides again whether packets open with the error-correction pattern. The
   * position and time arguments are not used here. Before the headers are parsed dataReader is
   * null and nothing happens.
   */
  @Override
  public void seek(long position, long timeUs) {
    AsfPacketReader dataReader = this.dataReader;
    if (dataReader != null) {
      dataReader.partialObjects.clear();
      dataReader.syncState = 0;
    }
  }

  @Override
  public void release() {
  }

  /**
   * Returns -1 when a whole packet can no longer be read, and 0 after every other packet,
   * including dropped ones. Header failures throw IOException.
   */
  @Override
  public int read(ExtractorInput input, PositionHolder seekPoint) throws IOException {
    if (!headersParsed) {
      AsfHeader header = new AsfHeader();

      // The 30-byte preamble is a 16-byte GUID, an 8-byte object size and 6 further bytes that are
      // skipped.
      byte[] rootGuidBytes = new byte[30];
      input.readFully(rootGuidBytes, 0, rootGuidBytes.length);
      ParsableByteArray rootGuid = new ParsableByteArray(rootGuidBytes);

      if (!AsfUtil.matchesGuid(rootGuid, AsfUtil.headerObjectGuid)) {
        throw new java.io.IOException("Not a valid ASF file: missing Header Object GUID");
      }
      // A size with the sign bit set becomes Long.MAX_VALUE, so it fails the range check below
      // instead of giving a negative array length.
      long rootObjectSize = AsfUtil.readClampedLong(rootGuid);
      rootGuid.skipBytes(6);

      {
        long bodySize = rootObjectSize - 30;
        // The body excludes the 30-byte preamble and is capped at 10 MiB before allocation. For
        // example, a size of 5030 gives a 5000-byte body that is parsed from one buffer.
        if (bodySize < 0 || bodySize > 10L * 1024L * 1024L) {
          throw new java.io.IOException("ASF header size out of range: " + rootObjectSize);
        }
        byte[] body = new byte[(int) bodySize];
        input.readFully(body, 0, body.length);

        ParsableByteArray contentBuffer = new ParsableByteArray(body);
        header.parseHeader(contentBuffer);
      }

      // 50 bytes are a 16-byte GUID, an 8-byte size and 26 bytes that are not examined. After them
      // the input sits on the first packet, whose position becomes dataOffset.
      byte[] dataRootBytes = new byte[50];
      input.readFully(dataRootBytes, 0, dataRootBytes.length);
      ParsableByteArray dataRoot = new ParsableByteArray(dataRootBytes);

      if (!AsfUtil.matchesGuid(dataRoot, AsfUtil.dataObjectGuid)) {
        throw new java.io.IOException("Expected ASF Data Object after Header Object");
      }
      long dataObjectSize = AsfUtil.readClampedLong(dataRoot);

      // If no file size was found in the header, the data object size is used for the packet-size
      // check and the seek map.
      if (header.fileSize == 0 && dataObjectSize > 0) {
        header.fileSize = dataObjectSize;
      }
      header.dataOffset = input.getPosition();

      // Every later read pulls exactly packetSize bytes, so a size that is zero, for example
      // because there was no file properties object, or larger than the file is rejected here.
      if (header.packetSize <= 0
          || (header.fileSize > 0 && header.packetSize > header.fileSize)) {
        throw new java.io.IOException("ASF packet size out of range: " + header.packetSize);
      }

      ExtractorOutput output = this.output;
      // Throws NullPointerException if init was never called.
      output.getClass();

      // Keyed by stream number so that packet payloads, which carry a 7-bit stream number, can be
      // routed to their track.
      SparseArray<TrackOutput> trackOutputs = new SparseArray<>();

      SparseArray<AsfAudioStream> audioStreamInfo = header.audioStreams;
      for (int i = 0; i < audioStreamInfo.size(); i++) {
        AsfAudioStream info =
            audioStreamInfo.valueAt(i);
        int trackId = info.streamNumber;
        // Track type 1 is audio in media3; the video loop below uses 2.
        TrackOutput track = output.track(trackId, 1);
        FormatBuilder formatBuilder = new FormatBuilder();
        formatBuilder.id = String.valueOf(trackId);
        int formatTag = info.formatTag;
        // Tags 10, 352, 354 and 355 each map to their own MIME type. Every other tag, including
        // 353, which AsfHeader also accepts, falls through to WMA v2.
        formatBuilder.sampleMimeType =
            MimeNames.normalize(
                formatTag != 10
                    ? formatTag != 352
                        ? formatTag != 354
                            ? formatTag != 355 ? "audio/x-ms-wmav2" : "audio/x-ms-wmalossless"
                            : "audio/x-ms-wmapro"
                        : "audio/x-ms-wmav1"
                    : "audio/x-ms-wmavoice");
        formatBuilder.channelCount = info.channelCount;
        int sampleRate = info.sampleRate;
        formatBuilder.sampleRate = sampleRate;
        int bitrate = formatBuilder.bitrate = info.bitrate;
        int blockAlign = info.blockAlign;
        if (blockAlign == 0) {
          // Estimate the block size from the bitrate and the WMA frame length.
          int frameSamples =
              sampleRate <= 16000
                  ? 512
                  : sampleRate > 22050 && (sampleRate > 32000 || (formatTag == 352 ? 1 : 2) != 1)
                      ? 2048
                      : 1024;
          // Ceiling of bytes per second times frame samples over sample rate. For example, 64000
          // bit/s at 44100 Hz with tag 353 gives 8000 * 2048 = 16384000, and (16384000 + 44099) /
          // 44100 = 372.
          blockAlign = (bitrate / 8 * frameSamples + sampleRate - 1) / sampleRate;
        }
        // The estimate is still 0 when the bitrate is below 8. Then the format's blockAlign is
        // left unset, although the 4-byte entry below still carries 0.
        if (blockAlign > 0) {
          formatBuilder.blockAlign = blockAlign;
        } else {
          Log.w(
              "f",
              "Stream #"
                  + trackId
                  + ": blockAlign is 0 (VBR or missing nBlockAlign and nAvgBytesPerSec); WMA decoder will fail without block_align");
        }
        byte[] extraData = info.codecData;
        ArrayList<byte[]> initializationData = new ArrayList<>();
        // Initialization data always has two entries: [0] is the codec extra data, or an empty
        // array, and [1] is blockAlign as 4 big-endian bytes. For example, 372 becomes {0, 0, 1,
        // 116}.
        if (extraData == null || extraData.length <= 0) {
          extraData = new byte[0];
        }
        initializationData.add(extraData);
        initializationData.add(
            new byte[] {
              (byte) (blockAlign >> 24), (byte) (blockAlign >> 16), (byte) (blockAlign >> 8), (byte) blockAlign
            });
        formatBuilder.initializationData = initializationData;
        track.format(new TrackFormat(formatBuilder));
        trackOutputs.put(trackId, track);
      }

      SparseArray<AsfVideoStream> videoStreamInfo = header.videoStreams;
      for (int i = 0; i < videoStreamInfo.size(); i++) {
        AsfVideoStream info =
            videoStreamInfo.valueAt(i);
        TrackOutput track = output.track(info.streamNumber, 2);
        TrackFormat format = AsfFormats.createVideoFormat(info, 1.0f);
        track.format(format);
        trackOutputs.put(info.streamNumber, track);
      }

      SeekMap seekMap;
      // Broadcast files, an unset duration, and any missing packet size, file size or data offset
      // make the stream unseekable. The known duration, possibly unset, is kept.
      if (header.isBroadcast
          || header.durationUs == -9223372036854775807L
          || header.packetSize <= 0
          || header.fileSize <= 0
          || header.dataOffset <= 0) {
        seekMap = new SeekMap.Unseekable(header.durationUs);
      } else {
        seekMap =
            new AsfSeekMap(header.durationUs, header.dataOffset, header.packetSize, header.fileSize);
      }
      output.seekMap(seekMap);
      output.endTracks();

      this.dataReader =
          new AsfPacketReader(
              audioStreamInfo,
              videoStreamInfo,
              header.payloadExtensions,
              trackOutputs,
              header.packetSize,
              header.preroll);

      headersParsed = true;
    }

    AsfPacketReader dataReader = this.dataReader;
    dataReader.getClass();

    // Each call consumes exactly packetSize bytes. A truncated final packet ends extraction and
    // its partial bytes are discarded.
    int bytesToRead = dataReader.packetSize;
    byte[] packetBuffer = dataReader.packetBuffer;
    try {
      input.readFully(packetBuffer, 0, bytesToRead);
    } catch (java.io.EOFException e) {
      return -1;
    }

    // Positions in this wrapper count from the packet start, so getPosition() equals the bytes
    // consumed so far.
    ParsableByteArray packet = new ParsableByteArray(packetBuffer);
    int lengthTypeFlags;
    int propertyFlags;
    // syncState is 0 while unknown, 1 when packets open with the pattern, and -1 when they do not.
    // In state 1, up to 32768 bytes are scanned for the pattern.
    if (dataReader.syncState > 0) {
      // Look for the error correction pattern 0x82 0x00 0x00 to resynchronize.
      int byte0 = -1;
      int byte1 = -1;
      int byte2 = -1;
      int remaining = Math.min(packet.bytesLeft(), 32768);
      // A sliding window over the last three bytes. If the pattern opens the packet, the loop
      // breaks after three reads and the position rests on the length-type flags.
      while (remaining-- > 0) {
        byte0 = byte1;
        byte1 = byte2;
        byte2 = packet.readUnsignedByte();
        if (byte0 == 0x82 && byte1 == 0 && byte2 == 0) {
          break;
        }
      }
      // When no match is found the packet is dropped and 0 is returned; the next call reads the
      // following packet.
      if ((byte0 & 0x8F) != 0x82 || byte1 != 0 || byte2 != 0) {
        Log.e("d", "ASF packet sync lost");
        return 0;
      }
      lengthTypeFlags = packet.readUnsignedByte();
      propertyFlags = packet.readUnsignedByte();
    } else {
      // If the high bit is set, error-correction data comes first. When bits 5-6 are clear, two
      // more bytes follow and the low nibble gives a length that includes them; for example, 0x82
      // gives length 2, so nothing more is skipped. Otherwise the low nibble bytes are skipped and
      // sync detection is turned off.
      int firstByte = packet.readUnsignedByte();
      if ((firstByte & 0x80) != 0) {
        if ((firstByte & 0x60) == 0) {
          int secondByte = packet.readUnsignedByte();
          int thirdByte = packet.readUnsignedByte();
          int skipLength = (firstByte & 0x0F) - 2;
          if (skipLength > 0) {
            packet.skipBytes(skipLength);
          }
          // Only the first packet after construction or a seek decides syncState; once it is 1 or
          // -1 it stays until the next seek.
          if (dataReader.syncState == 0) {
            dataReader.syncState = firstByte == 0x82 && secondByte == 0 && thirdByte == 0 ? 1 : -1;
          }
        } else {
          packet.skipBytes(firstByte & 0x0F);
          dataReader.syncState = -1;
        }
        firstByte = packet.readUnsignedByte();
      } else {
        dataReader.syncState = -1;
      }
      lengthTypeFlags = firstByte;
      propertyFlags = packet.readUnsignedByte();
    }

    // Example: flags 0x11 give multiple payloads, no sequence and a 2-byte padding field.
    // Properties 0x5D give a 1-byte replicated-data length, a 4-byte offset and a 1-byte object
    // number.
    boolean multiplePayloads = (lengthTypeFlags & 1) != 0;
    int sequenceLengthType = lengthTypeFlags >> 1 & 3;
    int paddingLengthType = lengthTypeFlags >> 3 & 3;
    int replicatedDataLengthType = propertyFlags & 3;
    int offsetLengthType = propertyFlags >> 2 & 3;
    int mediaObjectNumberLengthType = propertyFlags >> 4 & 3;
    // Packet length and sequence are not needed.
    AsfUtil.readSizedValue(lengthTypeFlags >> 5 & 3, packet);
    AsfUtil.readSizedValue(sequenceLengthType, packet);
    // Padding bytes sit at the packet's end and belong to no payload.
    int paddingLength = (int) AsfUtil.readSizedValue(paddingLengthType, packet);
    // Unsigned 32-bit send time; the 2 bytes after it are not used.
    long sendTime = packet.readLittleEndianInt() & 0xFFFFFFFFL;
    packet.skipBytes(2);
    if (multiplePayloads) {
      // Bits 6-7 of this byte give the width of every payload's length field. The loop stops at
      // the start of the padding or when fewer than 4 bytes remain.
      int payloadLengthType = packet.readUnsignedByte() >> 6 & 3;
      int payloadEnd = bytesToRead - paddingLength;
      long compressedTime = -1L;
      while (packet.getPosition() < payloadEnd && packet.bytesLeft() >= 4) {
        int streamByte = packet.readUnsignedByte();
        boolean keyFrame = (streamByte & 0x80) != 0;
        int streamNumber = streamByte & 0x7F;
        AsfUtil.readSizedValue(mediaObjectNumberLengthType, packet);
        int offsetIntoObject = (int) AsfUtil.readSizedValue(offsetLengthType, packet);
        AsfReplicatedData replicatedData =
            dataReader.readReplicatedData(packet, replicatedDataLengthType, streamNumber);
        long presentationTimeDelta = replicatedData.presentationTimeDelta;
        int payloadLength = (int) AsfUtil.readSizedValue(payloadLengthType, packet);
        // A zero or overrunning length abandons the rest of the packet; payloads written before it
        // stay written.
        if (payloadLength <= 0 || payloadLength > packet.bytesLeft()) {
          return 0;
        }
        long timeUs;
        // A delta other than -1 from readReplicatedData marks a compressed payload. Example with
        // preroll 3000: offset 5000 and delta 40 give 2000000 us and set compressedTime to 5040.
        // The next delta of 40 gives 2040000 us and sets 5080. compressedTime restarts at -1 for
        // every packet.
        if (presentationTimeDelta != -1L) {
          // Compressed payloads carry their presentation time in the offset field.
          long presentationTime;
          if (compressedTime == -1L) {
            presentationTime = offsetIntoObject;
          } else {
            presentationTime = compressedTime;
          }
          // Clamped at 0 so payloads inside the preroll do not get negative timestamps.
          timeUs = Math.max(0L, 1000L * (presentationTime - dataReader.prerollMs));
        } else {
          timeUs = dataReader.computeTimeUs(replicatedData, sendTime);
        }
        if (presentationTimeDelta != -1L) {
          if (compressedTime == -1L) {
            compressedTime = offsetIntoObject + presentationTimeDelta;
          } else {
            compressedTime += presentationTimeDelta;
          }
        }
        dataReader.writePayload(
            packet,
            streamNumber,
            payloadLength,
            replicatedData.mediaObjectSize,
            timeUs,
            keyFrame,
            offsetIntoObject);
      }
      return 0;
    }

    // A single payload has no length field and runs up to the padding. For example, packetSize
    // 3200, position 30 and padding 100 give 3070 bytes.
    int streamByte = packet.readUnsignedByte();
    boolean keyFrame = (streamByte & 0x80) != 0;
    int streamNumber = streamByte & 0x7F;
    AsfUtil.readSizedValue(mediaObjectNumberLengthType, packet);
    int offsetIntoObject = (int) AsfUtil.readSizedValue(offsetLengthType, packet);
    AsfReplicatedData replicatedData =
        dataReader.readReplicatedData(packet, replicatedDataLengthType, streamNumber);
    int payloadLength = bytesToRead - packet.getPosition() - paddingLength;
    // A length of zero or less writes nothing; both paths return 0.
    if (payloadLength > 0) {
      long timeUs = dataReader.computeTimeUs(replicatedData, sendTime);
      dataReader.writePayload(
          packet,
          streamNumber,
          payloadLength,
          replicatedData.mediaObjectSize,
          timeUs,
          keyFrame,
          offsetIntoObject);
      return 0;
    }
    return 0;
  }
}
