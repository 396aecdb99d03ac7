package manifest;

/** The location of a media segment. */
public class SegmentUri {
}
