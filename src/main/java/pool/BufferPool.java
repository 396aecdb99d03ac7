package pool;

/** The byte array pool handed to header readers. */
public final class BufferPool {
}
