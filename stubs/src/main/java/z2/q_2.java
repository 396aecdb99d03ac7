// Stand-in for the media library's extractor output; extract.ExtractorSink implements it.
package z2;

public interface q_2 {
    /** The track for this id and type (1 audio, 2 video, 3 text). */
    g0_2 y(int id, int type);

    /** Takes the seek map. */
    void z(z_2 seekMap);

    /** All tracks are declared. */
    void r();
}
