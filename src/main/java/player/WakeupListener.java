/*
 * Lets an offload wake-up clear the sleep request of the owner the listener was built with.
 */
package player;

/** Wakes the player as an offloaded audio buffer empties; the buffer being full lets it sleep. */
public class WakeupListener {

    /** The player that may sleep while offloaded audio plays. */
    public static class Owner {
        public boolean sleepRequested;
    }

    public final Owner owner;

    public WakeupListener(Owner owner) {
        this.owner = owner;
    }

    /** The player must stay awake: its sleep request is withdrawn. */
    public void onWakeup() {
        // Only the flag is cleared here; nothing in this class sets it back to true.
        owner.sleepRequested = false;
    }
}
