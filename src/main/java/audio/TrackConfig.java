package audio;

/** The configuration of an audio track, handed to the listener. */
public class TrackConfig {
}
