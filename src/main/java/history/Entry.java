package history;

/** An entry of a short history. */
public class Entry {
}
