/*
 * Builds small ASF files byte by byte and feeds them to AsfExtractor through
 * DefaultExtractorInput, checking the formats, seek map and samples written to an ExtractorSink.
 * file writes a header with file properties, audio and video stream properties and a header
 * extension, then a Data Object of fixed-size packets. packet and payload write the headers the
 * extractor must parse. sample splits one audio object across two packets, so the extractor must
 * join it again, and the seek test stops between them. All multi-byte fields are little-endian.
 */
package b3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.media3.extractor.DefaultExtractorInput;
import extract.ExtractorSink;
import extract.TrackSink;
import media.TrackFormat;

@RunWith(RobolectricTestRunner.class)
public class AsfExtractorTest {
  /**
   * Declared in File Properties and used to size the Data Object, so every packet must fill
   * exactly this many bytes.
   */
  private static final int PACKET = 64;
  /** The Extended Stream Properties Object's GUID, 14E6A5CB-C672-4332-8399-A96952065B5A, as stored. */
  private static final byte[] EXTENDED_STREAM_PROPERTIES = {
    (byte) 0xCB, (byte) 0xA5, (byte) 0xE6, 0x14, 0x72, (byte) 0xC6, 0x32, 0x43,
    (byte) 0x83, (byte) 0x99, (byte) 0xA9, 0x69, 0x52, 0x06, 0x5B, 0x5A
  };

  private static ByteBuffer le(int size) {
    return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
  }

  /**
   * Consecutive values let each sample's bytes show which payloads it came from.
   */
  private static byte[] bytes(int from, int count) {
    byte[] data = new byte[count];
    for (int i = 0; i < count; i++) data[i] = (byte) (from + i);
    return data;
  }

  /**
   * Header (preroll 100 ms, 1.1 s play time, WMA v2 stream 1, WMV3 stream 2 with Extended Stream
   * Properties of 500 kbit/s and 25 fps), then a Data Object of packets.
   */
  private static byte[] file(ByteBuffer... packets) {
    ByteBuffer b = le(1024);
    // Header object of 495 bytes with 4 child objects, then two reserved bytes.
    b.put(AsfUtil.headerObjectGuid).putLong(495).putInt(4).putShort((short) 0);
    b.put(AsfUtil.filePropertiesGuid).putLong(104);
    int p = b.position();
    // p is just past the GUID and size. Play time 11,000,000 in 100 ns units is 1.1 s, and less
    // the 100 ms preroll that gives the expected 1,000,000 us duration.
    b.putLong(p + 40, 11_000_000L).putLong(p + 56, 100).putInt(p + 72, PACKET).position(p + 80);
    b.put(AsfUtil.streamPropertiesGuid).putLong(98).put(AsfUtil.audioStreamGuid);
    b.position(b.position() + 24);
    // Stream number 1, then a WAVEFORMATEX. 16000 bytes per second times 8 gives the expected
    // bitrate of 128000, and the 2 extra bytes 7 and 8 become the first initialization entry.
    b.putInt(20).putInt(0).putShort((short) 1).putInt(0).putShort((short) 0x161).putShort((short) 2)
        .putInt(44100).putInt(16000).putShort((short) 100).putShort((short) 16).putShort((short) 2)
        .put((byte) 7).put((byte) 8);
    b.put(AsfUtil.streamPropertiesGuid).putLong(129).put(AsfUtil.videoStreamGuid);
    b.position(b.position() + 24);
    // 51 bytes of type data: width and height, three skipped bytes, then a 40-byte bitmap header
    // carrying the WMV3 fourcc.
    b.putInt(51).putInt(0).putShort((short) 2).putInt(0).putInt(320).putInt(240);
    b.position(b.position() + 3);
    b.putInt(40).putInt(320).putInt(240).putShort((short) 1).putShort((short) 24)
        .putInt(AsfFormats.FOURCC_WMV3).position(b.position() + 20);
    b.put(AsfUtil.headerExtensionGuid).putLong(134).position(b.position() + 18);
    // One 88-byte Extended Stream Properties object fills the 88-byte extension data; after two
    // skipped times comes the 500 kbit/s data bitrate.
    b.putInt(88).put(EXTENDED_STREAM_PROPERTIES).putLong(88).position(b.position() + 16);
    b.putInt(500_000).position(b.position() + 28);
    // For stream 2, 400,000 in 100 ns units is 40 ms per frame, which the test expects as 25 fps.
    b.putShort((short) 2).putShort((short) 0).putLong(400_000).putInt(0);
    // 50 header bytes plus one PACKET per packet; the 26 skipped bytes cover file ID, packet count
    // and the reserved field.
    b.put(AsfUtil.dataObjectGuid).putLong(50 + PACKET * packets.length);
    b.position(b.position() + 26);
    for (ByteBuffer packet : packets) b.put(packet.array());
    return Arrays.copyOf(b.array(), b.position());
  }

  private static ByteBuffer packet(boolean multiple, int padding) {
    // The header is 9 bytes, with one more flags byte when several payloads follow. 0x5D gives the
    // one-byte object number, four-byte offset and one-byte replicated length that payload writes.
    ByteBuffer b = le(PACKET).put((byte) (multiple ? 9 : 8)).put((byte) 0x5D).put((byte) padding);
    b.putInt(0).putShort((short) 0);
    return multiple ? b.put((byte) 0x40) : b;
  }

  /** Stream byte, object number, offset, replicated data (object size, time), [length,] data. */
  private static ByteBuffer payload(
      ByteBuffer b, int stream, int offset, int size, int timeMs, byte[] data, boolean sized) {
    // The 8 bytes of replicated data hold the whole object's size and its time in milliseconds; a
    // stream byte of 0x81 marks stream 1 as key.
    b.put((byte) stream).put((byte) 0).putInt(offset).put((byte) 8).putInt(size).putInt(timeMs);
    if (sized) b.put((byte) data.length);
    return b.put(data);
  }

  /** One whole key object; two payloads, the second starting a 20-byte key object; its rest. */
  private static byte[] sample() {
    // Each packet fills 64 bytes: 9 + 15 + 40, then 10 + 26 + 24 + 4 padding, then 9 + 15 + 12 +
    // 28 padding. Times of 150, 200 and 250 ms less the 100 ms preroll give 50, 100 and 150 ms.
    return file(
        payload(packet(false, 0), 0x81, 0, 40, 150, bytes(0, 40), false),
        payload(payload(packet(true, 4), 1, 0, 10, 200, bytes(40, 10), true),
            0x81, 0, 20, 250, bytes(50, 8), true),
        payload(packet(false, 28), 1, 8, 20, 250, bytes(58, 12), false));
  }

  @Test
  public void readsFormatAndWholeObjects() throws IOException {
    byte[] file = sample();
    AsfExtractor extractor = new AsfExtractor();
    assertTrue(extractor.sniff(new DefaultExtractorInput(file)));
    ExtractorSink output = new ExtractorSink();
    extractor.init(output);
    DefaultExtractorInput input = new DefaultExtractorInput(file);
    int calls = 0;
    while (extractor.read(input, null) == 0) calls++;
    assertEquals(3, calls);

    assertTrue(output.ended);
    assertEquals(1_000_000, output.seekMap.getDurationUs());
    // The Data Object size stands in for the file size: packets are found by time.
    assertEquals(495 + 50 + PACKET, output.seekMap.getPosition(550_000));
    assertEquals(2, output.tracks.size());
    TrackFormat video = output.tracks.get(2).format;
    assertEquals(Arrays.asList(25f, 500_000), Arrays.asList(video.frameRate, video.bitrate));
    TrackSink track = output.tracks.get(1);
    assertEquals(1, track.type);
    TrackFormat format = track.format;
    assertEquals("1", format.id);
    assertEquals("audio/x-ms-wmav2", format.sampleMimeType);
    assertEquals(Arrays.asList(2, 44100, 128000, 100),
        Arrays.asList(format.channelCount, format.sampleRate, format.bitrate, format.blockAlign));
    assertArrayEquals(new byte[] {7, 8}, format.initializationData.get(0));
    assertArrayEquals(new byte[] {0, 0, 0, 100}, format.initializationData.get(1));

    assertEquals(Arrays.asList(50_000L, 100_000L, 150_000L), track.timesUs);
    // The middle object was written with stream byte 1, without the key bit.
    assertEquals(Arrays.asList(1, 0, 1), track.flags);
    assertArrayEquals(bytes(0, 40), track.samples.get(0));
    assertArrayEquals(bytes(40, 10), track.samples.get(1));
    // The third object's 8 bytes from packet two and 12 from packet three are joined into 20.
    assertArrayEquals(bytes(50, 20), track.samples.get(2));
  }

  @Test
  public void refusesOtherDataAndBadHeaderSize() throws IOException {
    AsfExtractor extractor = new AsfExtractor();
    assertFalse(extractor.sniff(new DefaultExtractorInput("RIFF\0\0\0\0WAVEfmt data".getBytes())));
    assertFalse(extractor.sniff(new DefaultExtractorInput(new byte[5])));
    // 29 is one byte short of the 30 bytes the header object's own fields take, so read throws.
    ByteBuffer header = le(30).put(AsfUtil.headerObjectGuid).putLong(29);
    try {
      extractor.read(new DefaultExtractorInput(header.array()), null);
      fail();
    } catch (IOException e) {
      assertEquals("ASF header size out of range: 29", e.getMessage());
    }
  }

  @Test
  public void seekDropsPartialObject() throws IOException {
    AsfExtractor extractor = new AsfExtractor();
    ExtractorSink output = new ExtractorSink();
    extractor.init(output);
    DefaultExtractorInput input = new DefaultExtractorInput(sample());
    extractor.read(input, null);
    extractor.read(input, null);
    // The seek comes after two reads, with only the first 8 bytes of the third object read, so
    // those bytes are dropped and it never becomes a sample.
    extractor.seek(0, 0);
    extractor.read(input, null);
    assertEquals(Arrays.asList(50_000L, 100_000L), output.tracks.get(1).timesUs);
  }
}
