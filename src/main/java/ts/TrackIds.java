/*
 * Generates successive track ids for one program; generateId must run before trackId or formatId
 * is read, and checkReady enforces this.
 */
package ts;

/** Hands out track ids of one program: first, then first + step each time. */
public final class TrackIds {

    private final int program;
    private final int first;
    private final int step;
    /**
     * Integer.MIN_VALUE marks that no id has been generated yet.
     */
    public int trackId = Integer.MIN_VALUE;
    public String formatId;

    public TrackIds(int program, int first, int step) {
        this.program = program;
        this.first = first;
        this.step = step;
    }

    public void generateId() {
        // With program 1, first 5 and step 10, the calls give 5 and then 15, and formatId becomes
        // 1/5 and then 1/15.
        trackId = trackId == Integer.MIN_VALUE ? first : trackId + step;
        formatId = program + "/" + trackId;
    }

    /** Fails before the first generateId. */
    public void checkReady() {
        if (trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("generateId() must be called first");
        }
    }
}
