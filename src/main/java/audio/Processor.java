package audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A stage of the audio processing chain. */
public interface Processor {

    /** An empty buffer, for stages with no output. */
    ByteBuffer EMPTY = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
}
