/*
 * Turns the payloads of ASF data packets into samples. readReplicatedData decodes a payload's size
 * and time, and computeTimeUs makes the sample time. writePayload then either splits a compressed
 * payload into objects or gathers an object's parts in partialObjects. Because partialObjects is
 * keyed by stream number, each stream has at most one object in progress. Finished objects go
 * through writeObject, which descrambles spread audio before handing the sample to the stream's
 * TrackOutput.
 */
package b3;

import android.util.SparseArray;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import java.util.List;

/**
 * Packet state and payload handling for the data packets: reads replicated data, times payloads,
 * and puts media objects back together from their payloads, writing each whole object as one
 * sample.
 */
public final class AsfPacketReader {

  /** A media object whose first bytes have arrived. */
  static final class PartialObject {
    /**
     * Sized to the whole object up front; filled counts the bytes copied so far and is the offset
     * where the next part must start.
     */
    final byte[] data;
    final long timeUs;
    final boolean keyFrame;
    int filled;

    PartialObject(int size, long timeUs, boolean keyFrame) {
      data = new byte[size];
      this.timeUs = timeUs;
      this.keyFrame = keyFrame;
    }
  }

  public final byte[] packetBuffer;
  public final int packetSize;
  public final long prerollMs;
  /** 0 before the first packet, 1 when packets carry the 0x82 0x00 0x00 pattern, else -1. */
  public int syncState;
  /** Objects being assembled, by stream number. */
  public final SparseArray<PartialObject> partialObjects = new SparseArray<>();

  private final SparseArray<AsfAudioStream> audioStreams;
  private final SparseArray<TrackOutput> trackOutputs;

  /**
   * Payload extension data sits inside each payload's replicated data, whose length covers it, so
   * the extension systems and the video streams need nothing here.
   */
  public AsfPacketReader(
      SparseArray<AsfAudioStream> audioStreams,
      SparseArray<AsfVideoStream> videoStreams,
      SparseArray<List<AsfPayloadExtension>> payloadExtensions,
      SparseArray<TrackOutput> trackOutputs,
      int packetSize,
      long prerollMs) {
    this.audioStreams = audioStreams;
    this.trackOutputs = trackOutputs;
    this.packetSize = packetSize;
    this.prerollMs = prerollMs;
    // Holds one packet's worth of bytes; the videoStreams and payloadExtensions arguments are not
    // kept.
    packetBuffer = new byte[packetSize];
  }

  /**
   * Replicated data of length 1 marks a compressed payload and holds the time delta. Otherwise it
   * starts with the object size and the presentation time in ms; shorter data gives neither.
   */
  public AsfReplicatedData readReplicatedData(ParsableByteArray packet, int lengthType, int streamNumber) {
    int length = (int) AsfUtil.readSizedValue(lengthType, packet);
    if (length == 1) {
      // Size -1 makes writePayload treat the payload as compressed.
      return new AsfReplicatedData(-1, -1, packet.readUnsignedByte());
    }
    if (length < 8 || length > packet.bytesLeft()) {
      // The data is too short to hold size and time, or longer than the packet holds, so it is
      // skipped, and size 0 makes writePayload take the payload as the whole object.
      packet.skipBytes(length);
      return new AsfReplicatedData(0, -1, -1);
    }
    // A negative size from the signed read becomes 0, the time is read as unsigned, and any bytes
    // after the first 8 are skipped.
    int mediaObjectSize = Math.max(0, packet.readLittleEndianInt());
    long presentationTime = packet.readLittleEndianInt() & 0xFFFFFFFFL;
    packet.skipBytes(length - 8);
    return new AsfReplicatedData(mediaObjectSize, presentationTime, -1);
  }

  /** The presentation time, or the packet's send time without one, less preroll, never below 0. */
  public long computeTimeUs(AsfReplicatedData data, long sendTime) {
    long timeMs = data.presentationTime >= 0 ? data.presentationTime : sendTime;
    // With a preroll of 3000 ms, a time of 3500 gives 500000 µs and a time of 2000 gives 0.
    return Math.max(0L, 1000L * (timeMs - prerollMs));
  }

  /**
   * Consumes payloadLength bytes. A compressed payload holds whole objects, each after a length
   * byte. Otherwise the payload is the part of an object at offsetIntoObject: an object starts at
   * offset 0 and takes its time and key flag from there; a part that does not follow on drops the
   * object.
   */
  public void writePayload(
      ParsableByteArray packet,
      int streamNumber,
      int payloadLength,
      int mediaObjectSize,
      long timeUs,
      boolean keyFrame,
      int offsetIntoObject) {
    TrackOutput track = trackOutputs.get(streamNumber);
    // end is taken before any read, and every path then leaves the packet just after this payload.
    int end = packet.getPosition() + payloadLength;
    if (track == null) {
      packet.skipBytes(payloadLength);
      return;
    }
    if (mediaObjectSize < 0) {
      while (packet.getPosition() < end) {
        // Each object's length byte is clipped to what remains of the payload, and every object
        // gets the timeUs and keyFrame passed in.
        int size = Math.min(packet.readUnsignedByte(), end - packet.getPosition());
        byte[] object = new byte[size];
        packet.readBytes(object, 0, size);
        writeObject(track, streamNumber, object, timeUs, keyFrame);
      }
      return;
    }
    if (mediaObjectSize == 0) {
      mediaObjectSize = payloadLength;
    }
    PartialObject object = partialObjects.get(streamNumber);
    if (offsetIntoObject == 0) {
      // Offset 0 always starts a new object, dropping any unfinished object of the same stream.
      object = new PartialObject(mediaObjectSize, timeUs, keyFrame);
      partialObjects.put(streamNumber, object);
    } else if (object == null
        || object.filled != offsetIntoObject
        || object.data.length != mediaObjectSize) {
      // A gap, an overlap, a size change or a missing start means the object cannot be completed,
      // so it is dropped along with this part.
      partialObjects.remove(streamNumber);
      packet.skipBytes(payloadLength);
      return;
    }
    // Copies at most what the object still lacks, and setPosition(end) skips any bytes beyond it.
    // For example, a 1000-byte object gets 600 bytes at offset 0 and 400 at offset 600, and is
    // then written.
    int length = Math.min(payloadLength, mediaObjectSize - object.filled);
    packet.readBytes(object.data, object.filled, length);
    object.filled += length;
    packet.setPosition(end);
    if (object.filled == mediaObjectSize) {
      partialObjects.remove(streamNumber);
      writeObject(track, streamNumber, object.data, object.timeUs, object.keyFrame);
    }
  }

  private void writeObject(
      TrackOutput track, int streamNumber, byte[] data, long timeUs, boolean keyFrame) {
    AsfAudioStream audio = audioStreams.get(streamNumber);
    // Only audio streams with span above 1 are descrambled; video and unspread audio pass through
    // as they are.
    if (audio != null && audio.span > 1) {
      data = descramble(data, audio.span, audio.virtualPacketLength, audio.virtualChunkLength);
    }
    track.sample(timeUs, keyFrame ? 1 : 0, data, data.length);
  }

  /**
   * Audio spread stores each group of span virtual packets as span rows of chunks; the object reads
   * them column by column, so chunk i comes from row i % span, column i / span. Whole groups only.
   */
  static byte[] descramble(byte[] data, int span, int packetLength, int chunkLength) {
    // Cloning keeps any bytes after the last whole group as they were. For example, span 2, packet
    // length 4 and chunk length 2 give 2 columns and 8-byte groups, and the output chunks come
    // from input chunks 0, 2, 1, 3.
    byte[] out = data.clone();
    int columns = packetLength / chunkLength;
    int group = span * packetLength;
    for (int base = 0; base + group <= data.length; base += group) {
      for (int i = 0; i < span * columns; i++) {
        int source = (i % span * columns + i / span) * chunkLength;
        System.arraycopy(data, base + source, out, base + i * chunkLength, chunkLength);
      }
    }
    return out;
  }
}
