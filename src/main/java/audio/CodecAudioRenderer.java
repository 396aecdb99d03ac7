/*
 * Holds flags, a loudness controller and a wakeup listener as public fields for a sink listener to
 * change, along with the events used to report audio changes.
 */
package audio;

import codec.LoudnessController;

import player.WakeupListener;

/** A codec audio renderer's state that its sink listener updates. */
public class CodecAudioRenderer {
    public final AudioEvents events;
    public LoudnessController loudnessController;
    public WakeupListener wakeupListener;
    public boolean positionDiscontinuityAllowed;
    public boolean skippedSilencePending;
    public boolean positionAdvancing;
    /** Set when the renderer's capabilities changed. */
    public boolean capabilitiesChanged;

    public CodecAudioRenderer(AudioEvents events) {
        this.events = events;
    }

    public void onRendererCapabilitiesChanged() {
        // Nothing here ever clears this flag.
        capabilitiesChanged = true;
    }
}
