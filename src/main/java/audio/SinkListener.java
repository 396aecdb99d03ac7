/*
 * The callbacks an audio sink makes to report changes to capabilities, position, silence skipping,
 * sessions, errors, tracks and offload buffers.
 */
package audio;

/** Told of an audio sink's events. */
public interface SinkListener {

    void onAudioCapabilitiesChanged();

    void onPositionDiscontinuity();

    void onSkipSilenceEnabledChanged(boolean enabled);

    void onAudioSinkError(Exception exception);

    /**
     * bufferSize comes last here but first in AudioEvents.Listener.onAudioUnderrun and in
     * EventTask's constructor, so code relaying this call must reorder the arguments.
     */
    void onUnderrun(long bufferSizeMs, long elapsedSinceLastFeedMs, int bufferSize);

    void onAudioTrackInitialized(TrackConfig config);

    void onAudioTrackReleased(TrackConfig config);

    void onSilenceSkipped();

    void onAudioSessionIdChanged(int audioSessionId);

    void onPositionAdvancing(long playoutStartSystemTimeMs);

    void onOffloadBufferEmptying();

    void onOffloadBufferFull();
}
