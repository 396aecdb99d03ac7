/*
 * Declares how input buffers reach a codec after start: plain or encrypted queuing by buffer
 * index, parameter changes, flushing, and a final shutdown.
 */
package codec;

import android.os.Bundle;

import decoder.CryptoData;

import service.Startable;

/** Queues input buffers to a codec. */
public interface BufferEnqueuer extends Startable {

    void queueInputBuffer(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, CryptoData crypto, long presentationTimeUs, int flags);

    void setParameters(Bundle bundle);

    void flush();

    void shutdown();
}
