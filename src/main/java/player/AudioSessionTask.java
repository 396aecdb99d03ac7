/*
 * A Runnable that carries one session value and delivers it to the audio listener, choosing the
 * callback by kind when it runs.
 */
package player;

import audio.AudioEvents;

/** Tells the audio listener of a session value, picked by kind: 3 the audio session id changed. */
public class AudioSessionTask implements Runnable {
    private final AudioEvents events;
    private final int value;
    private final int kind;

    public AudioSessionTask(AudioEvents events, int value, int kind) {
        this.events = events;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 3 passes value on as the new audio session id; any other kind leaves run with no
        // effect.
        switch (kind) {
            case 3:
                events.listener.onAudioSessionIdChanged(value);
                break;
        }
    }
}
