/*
 * Pairs a listener with the handler meant to deliver its calls. EventTask and SkipSilenceTask read
 * the listener from here when they run, so the listener is called on whichever thread runs those
 * tasks.
 */
package audio;

import android.os.Handler;

/** Where an audio renderer's events go: a listener, told on its handler's thread. */
public class AudioEvents {

    /** Told of audio events; a method not overridden ignores its event. */
    public interface Listener {
        default void onAudioSinkError(Exception error) {}

        default void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {}

        default void onAudioTrackInitialized(TrackConfig config) {}

        default void onAudioTrackReleased(TrackConfig config) {}

        default void onAudioPositionAdvancing(long playoutStartSystemTimeMs) {}

        default void onSkipSilenceEnabledChanged(boolean enabled) {}

        default void onAudioSessionIdChanged(int audioSessionId) {}
    }

    /** The handler events are posted to, or null for none. */
    public final Handler handler;
    /**
     * No null check is made; the tasks call it directly when they run.
     */
    public final Listener listener;

    public AudioEvents(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
