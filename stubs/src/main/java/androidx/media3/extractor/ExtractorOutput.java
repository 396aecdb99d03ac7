// Stand-in for the media library's extractor output; extract.ExtractorSink implements it.
package androidx.media3.extractor;

public interface ExtractorOutput {
    /** The track for this id and type (1 audio, 2 video, 3 text). */
    TrackOutput track(int id, int type);

    /** Takes the seek map. */
    void seekMap(SeekMap seekMap);

    /** All tracks are declared. */
    void endTracks();
}
