package back;

/** The back callback used on API 34 and up. */
public final class Api34Callback {
}
