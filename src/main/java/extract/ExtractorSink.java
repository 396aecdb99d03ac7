/*
 * Collects what an extractor reports: one TrackSink per track id, the latest seek map, and whether
 * endTracks was called.
 */
package extract;

import android.util.SparseArray;

import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;

/** The extractor output: keeps one track per id, the seek map and whether the tracks ended. */
public class ExtractorSink implements ExtractorOutput {
    public final SparseArray<TrackSink> tracks = new SparseArray<>();
    public SeekMap seekMap;
    public boolean ended;

    /** The track for this id, made with the given type the first time it is asked for. */
    @Override
    public TrackSink track(int id, int type) {
        TrackSink track = tracks.get(id);
        // Only the first call for an id creates a track; later calls return that track and ignore
        // their type argument.
        if (track == null) {
            track = new TrackSink(type);
            tracks.put(id, track);
        }
        return track;
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        // A later seek map replaces an earlier one.
        this.seekMap = seekMap;
    }

    @Override
    public void endTracks() {
        ended = true;
    }
}
