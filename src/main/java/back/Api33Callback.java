package back;

/** The back callback used on API 33. */
public final class Api33Callback {
}
