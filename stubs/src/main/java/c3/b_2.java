// Stand-in for the media library's unseekable seek map: a duration, and reading from the start.
package c3;

import androidx.media3.extractor.SeekMap;

public class b_2 implements SeekMap {
    private final long durationUs;

    public b_2(long durationUs) {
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
        return 0;
    }
}
