package extract;

import android.util.SparseArray;

import z2.g0_2;
import z2.q_2;
import z2.z_2;

/** The extractor output: keeps one track per id, the seek map and whether the tracks ended. */
public class ExtractorSink implements q_2 {
    public final SparseArray<TrackSink> tracks = new SparseArray<>();
    public z_2 seekMap;
    public boolean ended;

    /** The track for this id, made with the given type the first time it is asked for. */
    public TrackSink track(int id, int type) {
        TrackSink track = tracks.get(id);
        if (track == null) {
            track = new TrackSink(type);
            tracks.put(id, track);
        }
        return track;
    }

    @Override
    public g0_2 y(int id, int type) {
        return track(id, type);
    }

    @Override
    public void z(z_2 seekMap) {
        this.seekMap = seekMap;
    }

    @Override
    public void r() {
        ended = true;
    }
}
