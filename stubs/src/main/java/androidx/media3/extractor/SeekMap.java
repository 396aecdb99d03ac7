// Stand-in for the media library's seek map, with its unseekable form SeekMap.Unseekable.
package androidx.media3.extractor;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    /** The input position to read from for this time. */
    long getPosition(long timeUs);

    /** The unseekable seek map: a duration, and reading from the start. */
    class Unseekable implements SeekMap {
        private final long durationUs;

        public Unseekable(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }

        @Override
        public long getPosition(long timeUs) {
            // Always 0 here; media3's Unseekable can take another start position.
            return 0;
        }
    }
}
