/*
 * A Runnable that passes one on/off flag to the listener's onSkipSilenceEnabledChanged; it reads
 * the listener from AudioEvents only when it runs.
 */
package audio;

/** Tells the listener that skipping silence was turned on or off. */
public class SkipSilenceTask implements Runnable {
    private final AudioEvents events;
    private final boolean enabled;

    public SkipSilenceTask(AudioEvents events, boolean enabled) {
        this.events = events;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        events.listener.onSkipSilenceEnabledChanged(enabled);
    }
}
