/*
 * Pure state with public fields and no methods; its owner sets and reads every value, the pending
 * formats and buffers included.
 */
package audio;

import java.nio.ByteBuffer;

/** Changes playback speed and pitch; its state is set by its owner. */
public final class SpeedProcessor implements Processor {

    public float speed;
    public float pitch;
    public StreamFormat inputFormat;
    public StreamFormat outputFormat;
    public StreamFormat pendingInputFormat;
    public StreamFormat pendingOutputFormat;
    public ByteBuffer buffer;
    public ByteBuffer outputBuffer;
    public int targetRate;
}
