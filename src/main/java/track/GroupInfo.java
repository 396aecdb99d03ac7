package track;

/** A group of tracks of the same content. */
public class GroupInfo {
}
