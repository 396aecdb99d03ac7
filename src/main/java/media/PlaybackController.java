package media;

/** A player as the control views see it. */
public interface PlaybackController {
}
