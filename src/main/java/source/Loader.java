package source;

/** Loads media data. */
public class Loader {
}
