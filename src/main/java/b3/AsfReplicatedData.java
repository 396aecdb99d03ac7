/*
 * The immutable result of AsfPacketReader.readReplicatedData. A compressed payload has size -1 and
 * a time delta, and a normal one has a size and a time. A short or oversized header gives size 0
 * and no time.
 */
package b3;

/** What a payload's replicated data tells about its media object. */
public final class AsfReplicatedData {

  /** The whole object's size; 0 when unknown (the payload is the object), -1 when compressed. */
  public final int mediaObjectSize;
  /** In ms, preroll included; -1 when absent. */
  public final long presentationTime;
  /** Set only for compressed payloads, whose replicated data is this one byte; else -1. */
  public final long presentationTimeDelta;

  public AsfReplicatedData(int mediaObjectSize, long presentationTime, long presentationTimeDelta) {
    this.mediaObjectSize = mediaObjectSize;
    this.presentationTime = presentationTime;
    this.presentationTimeDelta = presentationTimeDelta;
  }
}
