/*
 * Holds the audio session id that loudness control applies to; the setter replaces it.
 */
package codec;

/** Controls codec loudness on one audio session. */
public class LoudnessController {
    public int audioSessionId;

    public void setAudioSessionId(int audioSessionId) {
        this.audioSessionId = audioSessionId;
    }
}
