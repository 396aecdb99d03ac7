/*
 * A Runnable carrying one audio event, to be delivered later through the listener in AudioEvents.
 * The public constructors fix the kind and fill only the fields that kind uses. run switches on
 * the kind to call the matching listener method, reading the listener only when it runs.
 */
package audio;

/** Tells the listener of one audio event, picked by kind. */
public class EventTask implements Runnable {
    private final AudioEvents events;
    private final int kind;
    private final Object value;
    private final int bufferSize;
    private final long first;
    private final long second;

    private EventTask(AudioEvents events, int kind, Object value, int bufferSize, long first, long second) {
        this.events = events;
        this.kind = kind;
        this.value = value;
        this.bufferSize = bufferSize;
        this.first = first;
        this.second = second;
    }

    /** Kind 3 track initialized and 4 released (value a TrackConfig), 6 sink error (an Exception). */
    public EventTask(AudioEvents events, Object value, int kind) {
        // value must match the kind, or run throws ClassCastException. A kind with no case in run,
        // such as 0 or 5, makes run do nothing.
        this(events, kind, value, 0, 0, 0);
    }

    /** An underrun (kind 1). */
    public EventTask(AudioEvents events, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
        // first and second carry bufferSizeMs and elapsedSinceLastFeedMs, in that order, and run
        // passes them back unchanged.
        this(events, 1, null, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }

    /** The position started advancing (kind 2). */
    public EventTask(AudioEvents events, long playoutStartSystemTimeMs) {
        this(events, 2, null, 0, playoutStartSystemTimeMs, 0);
    }

    @Override
    public void run() {
        AudioEvents.Listener listener = events.listener;
        switch (kind) {
            case 1:
                listener.onAudioUnderrun(bufferSize, first, second);
                break;
            case 2:
                listener.onAudioPositionAdvancing(first);
                break;
            case 3:
                listener.onAudioTrackInitialized((TrackConfig) value);
                break;
            case 4:
                listener.onAudioTrackReleased((TrackConfig) value);
                break;
            case 6:
                listener.onAudioSinkError((Exception) value);
                break;
        }
    }
}
