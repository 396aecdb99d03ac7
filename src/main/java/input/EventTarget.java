package input;

/** What an input event is aimed at. */
public class EventTarget {
}
