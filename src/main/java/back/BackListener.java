package back;

/** Told of back gestures. */
public interface BackListener {
}
